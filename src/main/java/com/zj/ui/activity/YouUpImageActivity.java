/*
 * Lets the user collect up to three shop cover images, then returns their URLs to the calling
 * activity as a comma-joined string. coverImages is the single list behind the grid adapter. The
 * code treats its last entry as an "add" tile whenever fewer than three images are present.
 * Tapping that tile opens a bottom dialog offering camera or gallery, both run through TakePhoto.
 * takeSuccess swaps the tile for a loading entry and starts an upload. The upload callbacks fill
 * in the URL or drop the entry, then re-add the tile and rebuild the counter text and
 * shopCoverIds.
 */
package com.zj.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zj.base.BaseActivity;
import com.zj.common.ApiConstants;
import com.zj.model.bean.AgainShopDataBean;
import com.zj.model.bean.ShopCoverBean;
import com.zj.model.bean.YouShopCoverImageBean;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.YouUpImagePresenter;
import com.zj.presenter.contract.YouUpImageContract;
import com.zj.ui.adapter.YouUploadImageAdapter;
import com.zj.utils.ViewLoadingUtil;
import com.zj.youxms.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YouUpImageActivity extends BaseActivity<YouUpImagePresenter> implements YouUpImageContract.View,View.OnClickListener,TakePhoto.TakeResultListener,InvokeListener {

    /**
     * Created anew by each showDialog call. onClick dismisses it, so onClick depends on showDialog
     * having run first.
     */
    private Dialog dialog;
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rv_upload_image)
    RecyclerView mRvUploadImage;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.tv_up_image_num)
    TextView mTvUpImageNum;
    @BindView(R.id.bt_upload_image)
    TextView mBtUploadImage;
    /**
     * Cap on real images. At this size no add tile is appended.
     */
    private final int MAX_UP_IMAGE = 3;
    /**
     * Holds uploaded, loading and placeholder entries. Their position fields are set to the list
     * index when each entry is created.
     */
    List<YouShopCoverImageBean.DataBean> coverImages = new ArrayList<>();
    private YouUploadImageAdapter mAdapter;
    private int mCount = 0;
    /**
     * Rebuilt by showUpImageDesc and returned unchanged as the result extra.
     */
    String shopCoverIds = "";
    /**
     * True after showAddAdapterImage found three entries and added no tile. On a later delete it
     * signals that a tile must be appended again.
     */
    private boolean mIsLastImage;

    @Override
    protected YouUpImagePresenter initPresenter() {
        mPresenter = new YouUpImagePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_lisence;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.shop_cover));
        mTvNext.setText(getString(R.string.sure));
        // Three columns, which is enough to show all three images in one row.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        mRvUploadImage.setLayoutManager(gm);
        mRvUploadImage.setHasFixedSize(true);//设置固定大小
        // The adapter receives coverImages, and the methods here change that list and then call
        // notifyDataSetChanged.
        mAdapter = new YouUploadImageAdapter(coverImages, this);
        mRvUploadImage.setAdapter(mAdapter);
        initClickLister();
        // With AGAIN set, the screen starts from images passed by the caller; otherwise it starts
        // with only the add tile.
        boolean again = getIntent().getBooleanExtra("AGAIN", false);
        initAgainDataShow(again);
    }

    @SuppressWarnings("unchecked")
    private void initAgainDataShow(boolean again) {
        if (again) {
            List<AgainShopDataBean.SafetyUrlBean> images = (List<AgainShopDataBean.SafetyUrlBean>) getIntent().getSerializableExtra("images");
            String shopCoverId = getIntent().getStringExtra("shopCoverId");
            // The serializable image list takes priority. The comma-separated shopCoverId string
            // is used only when that list is null or empty. For example, "a,b" becomes two entries
            // with positions 0 and 1.
            if (images != null && images.size() > 0) {
                coverImages.clear();
                for (int i = 0; i < images.size(); i++) {
                    YouShopCoverImageBean.DataBean bean = new YouShopCoverImageBean.DataBean();
                    bean.url = images.get(i).safetyUrl;
                    bean.position = i;
                    bean.isLoading = false;
                    coverImages.add(bean);
                }
            } else if (!TextUtils.isEmpty(shopCoverId)) {
                coverImages.clear();
                String[] imageUrls = shopCoverId.split(",");
                for (int i = 0; i < imageUrls.length; i++) {
                    YouShopCoverImageBean.DataBean bean = new YouShopCoverImageBean.DataBean();
                    bean.url = imageUrls[i];
                    bean.position = i;
                    bean.isLoading = false;
                    coverImages.add(bean);
                }
            }
            // Both branches end the same way: append the add tile if there is room, then compute
            // the counter and shopCoverIds.
            showAddAdapterImage(false);
            showUpImageDesc();
        } else {
            showAddAdapterImage(false);
            showUpImageDesc();
        }
    }

    private void initClickLister() {
        mAdapter.setOnDelListener(new YouUploadImageAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // The entry is removed before showAddAdapterImage(true) runs, so that method sees
                // the reduced size when deciding whether a tile is needed.
                coverImages.remove(pos);
                mAdapter.notifyDataSetChanged();
                showAddAdapterImage(true);
                showUpImageDesc();
            }

            @Override
            public void onAccount(int pos) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last position, which is where the add tile sits, does
                // anything. Taps on other tiles are ignored here.
                if (coverImages.size() - 1 == position) {
                    if (coverImages.size() >= 4) {
                        showMsg(getString(R.string.upload_image_licence_max_num));
                    } else {
                        showDialog();
                    }
                }
            }
        });
    }

    private void takeImage() {
        // The file name is the current time in milliseconds. The parent directory is created if it
        // is missing so the capture can be written.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);//设置拍照裁剪
        builder.setWithOwnCrop(false);
        // The camera result is written to imageUri and delivered through takeSuccess once
        // onActivityResult forwards it to TakePhoto.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(getWindowManager().getDefaultDisplay().getWidth());//设置拍照裁剪
        builder.setWithOwnCrop(false);
        // The gallery result also arrives in takeSuccess.
        getTakePhoto().onPickFromGallery();
    }

    private void showAddAdapterImage(boolean isDel) {
        // Case trace: three images with no tile means size 3, so nothing is added and mIsLastImage
        // becomes true. After one delete, size is 2, isDel is true and mIsLastImage is true, so a
        // tile is added at position 2. If two images and a tile are present and one image is
        // deleted, size is 2 but mIsLastImage is false, so no second tile is added.
        if (coverImages.size() >= MAX_UP_IMAGE) {
            mIsLastImage = true;
        } else {
            YouShopCoverImageBean.DataBean model = new YouShopCoverImageBean.DataBean();
            model.url = "";
            model.isAddDefault = true;
            model.position = coverImages.size();
            model.isLoading = false;
            if (isDel && coverImages.size() == 2 && mIsLastImage) {
                mAdapter.addData(model);
            } else if (!isDel) {
                mAdapter.addData(model);
            }
            mIsLastImage = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showUpImageDesc() {
        mLlImage.setVisibility(View.VISIBLE);
        mTvUpImageNum.setVisibility(View.VISIBLE);
        int upedImageNum = 0;
        // Every branch below comes down to this: size 3 with mIsLastImage counts 3; any other size
        // counts size minus one, because the last entry is the tile. For example, two images plus
        // a tile gives 2 uploaded and 1 left, while one image plus a tile gives 1 and 2.
        if (coverImages.size() == MAX_UP_IMAGE) {
            if (mIsLastImage) {
                if (coverImages.size() == MAX_UP_IMAGE) {
                    upedImageNum = coverImages.size();
                } else {
                    upedImageNum = coverImages.size() - 1;
                }
            } else {
                if (coverImages.size() - 1 == MAX_UP_IMAGE) {
                    upedImageNum = coverImages.size();
                } else {
                    upedImageNum = coverImages.size() - 1;
                }
            }
        } else {
            if (coverImages.size() == MAX_UP_IMAGE) {
                upedImageNum = coverImages.size();
            } else {
                upedImageNum = coverImages.size() - 1;
            }
        }
        // Clamped to zero so the text never shows a negative number of remaining images.
        int lessImageNum = MAX_UP_IMAGE - upedImageNum;
        if (lessImageNum < 0) lessImageNum = 0;
        if (upedImageNum == 0) {
            shopCoverIds = "";
        } else {
            // Joins the first upedImageNum URLs with commas. The trailing tile is outside that
            // range, so its empty URL is never included.
            for (int i = 0; i < upedImageNum; i++) {
                if (i == 0) {
                    shopCoverIds = coverImages.get(i).url;
                } else {
                    shopCoverIds = shopCoverIds + "," + coverImages.get(i).url;
                }
            }
        }
        mTvUpImageNum.setText(String.format(getString(R.string.up_image_num), String.valueOf(upedImageNum), String.valueOf(lessImageNum)));
    }

    public void UpAvatarPicNowater(String path, final int position) {
        // The callbacks run after the upload finishes and act on the entry at the captured
        // position.
        MImageService mImageService = MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void updateProgress(int progress) {

            }

            @Override
            public void uploadComplete(String uploadFileURL) {
                Log.d("test", "------------图片上传成功" + uploadFileURL);
                // isResume is true from the first onResume until onDestroy. It stops callbacks
                // that arrive after destruction from touching the views.
                if (isResume) {
                    // Success turns the loading entry into a real image, enables the two buttons
                    // disabled in takeSuccess, and re-adds the tile if fewer than three images
                    // remain.
                    YouShopCoverImageBean.DataBean bean = coverImages.get(position);
                    bean.url = uploadFileURL;
                    bean.isLoading = false;
                    bean.isAddDefault = false;
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {

            }

            @Override
            public void uploadFail(String fileName) {
                Log.d("test", "------------图片上传失败" + fileName);
                // On failure the entry is marked as a tile and then removed from the list. The add
                // tile is then rebuilt by showAddAdapterImage(false), and the buttons are enabled
                // again.
                if (isResume) {
                    showMsg("图片上传失败");
                    YouShopCoverImageBean.DataBean bean = coverImages.get(position);
                    bean.isLoading = false;
                    bean.isAddDefault = true;
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    coverImages.remove(position);
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }

            @Override
            public void downloadFail(String fileName) {
                if (isResume) {
                    showMsg("图片上传失败");
                    YouShopCoverImageBean.DataBean bean = coverImages.get(position);
                    bean.isLoading = false;
                    bean.isAddDefault = true;
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    coverImages.remove(position);
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }
        });
        // The upload runs asynchronously; this method returns before any callback fires.
        mImageService.asyncPutSecurityImage(path);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhotoInvocationHandler, so each TakePhoto call first
            // passes through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // While the user is being asked for permission, the call is deferred by storing its
        // parameters.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onClick(View v) {

        // Each dialog button dismisses the dialog after starting its action. Cancel only
        // dismisses.
        switch (v.getId()) {
            case R.id.takePhoto:
                takeImage();
                dialog.dismiss();
                break;

            case R.id.choosePhoto:
                pickImage();
                dialog.dismiss();
                break;

            case R.id.cancelPhoto:
                dialog.dismiss();
                break;
        }
    }

    @OnClick({R.id.bt_upload_image, R.id.tv_next})
    public void onViewClicked(View view) {
        // Uploading is blocked while an image is in flight because takeSuccess disables this
        // button until a callback runs.
        if (view.getId() == R.id.bt_upload_image) {
            Intent intent = new Intent();
            intent.putExtra("shopCoverId", shopCoverIds);
            // Result code 102 with the shopCoverId extra is what the caller receives. shopCoverIds
            // may be empty if no image was uploaded.
            setResult(102, intent);
            finish();
        }
    }

    @Override
    public void success(ShopCoverBean data, int requestCode) {

    }

    @Override
    public void fail(int status) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to TakePhoto is what lets a camera or gallery result reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome and the stored invokeParam back to TakePhoto, so a call
        // that was waiting can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    public void showDialog() {
        // Uses R.style.ActionSheetDialogStyle, and the dialog content is inflated from
        // R.layout.dialog_avatar.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_avatar, null);
        inflate.findViewById(R.id.choosePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.takePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.cancelPhoto).setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y moves the dialog 20 pixels up from the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        String picPath = result.getImage().getOriginalPath();
        // An empty or missing path leaves the list and buttons unchanged.
        if (picPath == null || TextUtils.isEmpty(picPath))
            return;
        YouShopCoverImageBean.DataBean bean = new YouShopCoverImageBean.DataBean();
        // Removes the last entry, which is the tile in normal use, so the new image takes its
        // slot. For example, one image plus a tile becomes one image plus a loading entry at
        // position 1.
        coverImages.remove(coverImages.size() - 1);
        bean.position = coverImages.size();
        bean.isLoading = true;
        bean.isAddDefault = false;
        coverImages.add(bean);
        UpAvatarPicNowater(picPath, bean.position);
        mAdapter.notifyDataSetChanged();
        // Both buttons stay disabled until an upload callback enables them, so the result cannot
        // be sent mid-upload.
        mBtUploadImage.setEnabled(false);
        mTvNext.setEnabled(false);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Starts as false, so a callback that arrives before the first onResume is ignored.
     */
    private boolean isResume = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so later upload callbacks leave the destroyed views alone.
        // Loading indicators held by ViewLoadingUtil are also cancelled.
        isResume = false;
        ViewLoadingUtil.cancle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }
}
