/*
 * Lets the user collect up to nine licence images in a three-column grid and hands back their
 * uploaded URLs as one comma-separated string. imageList backs the adapter and normally ends with
 * a placeholder entry (isAddDefault); tapping it opens a bottom sheet to take or pick a photo
 * through TakePhoto. A chosen photo replaces the placeholder with a loading entry and is uploaded
 * by MImageService. The upload callbacks then either fill in its URL or drop it, and in both cases
 * re-append the placeholder and recount. showUpImageDesc rebuilds shopLicenceIds on every change,
 * and the upload button returns it with result code 104.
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
import com.zj.presenter.LisencePresenter;
import com.zj.presenter.contract.LisenceContract;
import com.zj.ui.adapter.YouUploadLicenceImageAdapter;
import com.zj.utils.ViewLoadingUtil;
import com.zj.youxms.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LisenceActivity extends BaseActivity<LisencePresenter> implements LisenceContract.View, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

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
    private YouUploadLicenceImageAdapter mAdapter;
    /**
     * Set once the list holds nine real images and no placeholder. The click guard, the delete
     * path and the counter read it to tell a full list apart from eight images plus the
     * placeholder.
     */
    private boolean mIsLastImage;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private Dialog dialog;
    /**
     * Caps the real images only, so the list holds either nine real entries or at most eight plus
     * the placeholder.
     */
    private final int MAX_UP_IMAGE = 9;    //最大上传图片数

    @Override
    protected int getLayoutId() {
        return R.layout.act_lisence;
    }

    /**
     * Seeds imageList when re-editing. The serialized LicenceImages list wins; otherwise the
     * comma-separated ShopLicenceId string, the same format this screen returns, is split into one
     * entry per URL. Either way the placeholder is appended and the counter is refreshed. With
     * isAgain false the list is still empty here, so it ends up holding only the placeholder.
     */
    private void initAgainDataShow(boolean isAgain){
        if (isAgain){
            List<AgainShopDataBean.SafetyUrlBean> shopImage = (List<AgainShopDataBean.SafetyUrlBean>) getIntent().getSerializableExtra("LicenceImages");
            String mShopLicenceId = getIntent().getStringExtra("ShopLicenceId");
            if (shopImage != null && shopImage.size() > 0) {
                imageList.clear();
                for (int i = 0; i < shopImage.size(); i++) {
                    YouShopCoverImageBean.DataBean shopCover = new YouShopCoverImageBean.DataBean();
                    shopCover.url = shopImage.get(i).safetyUrl;
                    shopCover.position = i;
                    shopCover.isLoading =false;
                    imageList.add(shopCover);
                }
            } else {
                if (!TextUtils.isEmpty(mShopLicenceId)){
                    imageList.clear();
                    // For example "u1,u2" gives two entries at positions 0 and 1.
                    String[] shopLicenceIDList = mShopLicenceId.split(",");
                    if (shopLicenceIDList != null && shopLicenceIDList.length > 0) {
                        for (int i = 0; i < shopLicenceIDList.length; i++) {
                            YouShopCoverImageBean.DataBean shopCover = new YouShopCoverImageBean.DataBean();
                            shopCover.url = shopLicenceIDList[i];
                            shopCover.position = i;
                            shopCover.isLoading =false;
                            imageList.add(shopCover);
                        }
                    }
                }
            }
            showAddAdapterImage(false);
            showUpImageDesc();
        }else {
            showAddAdapterImage(false);
            showUpImageDesc();
        }
    }

    /**
     * Wires the adapter's delete and item-click callbacks. Both read or change imageList, the list
     * the adapter was built over.
     */
    private void initClickLister() {
        /**
         * adapter删除监听
         */
        mAdapter.setOnDelListener(new YouUploadLicenceImageAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                imageList.remove(pos); /*先删掉*/
                mAdapter.notifyDataSetChanged(); /*再更新一下*/
                // Passing true re-adds the placeholder only when the list had been full (nine
                // images, no placeholder). Otherwise the placeholder is still present and must not
                // be added twice.
                showAddAdapterImage(true);
                showUpImageDesc();
            }

            @Override
            public void onAccount(int pos) {

            }
        });

        /**
         * adapter点击监听
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //只处理上传图片点击事件
                if (imageList.size() - 1 == position){
                    // 限制上传最大图片个数
                    if (mIsLastImage || imageList.size() >= MAX_UP_IMAGE + 1){
                        // When the list is full, the last item is a real image, so tapping it only
                        // shows the limit message.
                        showMsg(getString(R.string.upload_image_licence_max_num));

                    }else {
                        showDialog();
                    }
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void takeImage() {
        // Timestamped file under the app directory, with its parent created first. Capture writes
        // the photo to this URI, and the result arrives in takeSuccess.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * 从相册中选择
     */
    private void pickImage() {
        // The picked image's path is delivered to takeSuccess.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(getWindowManager().getDefaultDisplay().getWidth());
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromGallery();
    }

    /**
     * 展示展示器列表
     * @param isDelete 是否删除
     */
    private void showAddAdapterImage(boolean isDelete){
        // Example: at size 9 no placeholder is added and the list is marked full.
        if (imageList.size() >= MAX_UP_IMAGE){
            mIsLastImage = true;
        }else {
            YouShopCoverImageBean.DataBean shopImageBean = new YouShopCoverImageBean.DataBean();
            shopImageBean.url = "";
            shopImageBean.isAddDefault = true;
            shopImageBean.position = imageList.size();
            shopImageBean.isLoading = false;
            // On a delete, the placeholder is added only when a full list just dropped to eight.
            // For instance, nine images minus one gives size 8, and a placeholder at position 8
            // follows. Without this check, a delete from a list that already has a placeholder
            // would add a second one.
            if (isDelete && imageList.size() == MAX_UP_IMAGE - 1 && mIsLastImage){
                mAdapter.addData(shopImageBean);
            }else if (!isDelete ){
                mAdapter.addData(shopImageBean);
            }
            // Any size below nine means the list is no longer full.
            mIsLastImage = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Comma-joined URLs of the counted images. showUpImageDesc keeps it current, and the upload
     * button returns it.
     */
    String shopLicenceIds = "";
    /**
     * 展示描述
     */
    private void showUpImageDesc() {
        mLlImage.setVisibility(View.VISIBLE);
        mTvUpImageNum.setVisibility(View.VISIBLE);
        // The branches reduce to this: nine entries with mIsLastImage set count all nine, and
        // every other case treats the last entry as the placeholder and counts size - 1. Example:
        // three uploads plus the placeholder give size 4, so 3 are uploaded and 6 remain.
        int upImageNum = 0;
        /* 判断上传了几张图片 */
        if (imageList.size() == MAX_UP_IMAGE){
           if (mIsLastImage){
               if (imageList.size() == MAX_UP_IMAGE){
                   upImageNum = imageList.size();
               }else {
                   upImageNum = imageList.size() - 1;
               }
           }else {
              if (imageList.size() - 1 == MAX_UP_IMAGE){
                  upImageNum = imageList.size();
              }else {
                  upImageNum = imageList.size() - 1;
              }
           }
        }else {
           if (imageList.size() == MAX_UP_IMAGE){
               upImageNum = imageList.size();
           }else {
               upImageNum = imageList.size() - 1;
           }
        }
        int canUpImageNum = MAX_UP_IMAGE - upImageNum;   /*9张能够还能上传几张图片*/
        if (canUpImageNum < 0){
            canUpImageNum = 0;
        }
        // Rebuilt from scratch on each call by joining the URLs of the first upImageNum entries
        // with commas; URLs a and b give "a,b".
        if (upImageNum == 0){
            shopLicenceIds = "";
        }else {
            for (int i = 0; i < upImageNum; i++) {
                if (i == 0){
                    shopLicenceIds = imageList.get(i).url;
                }else {
                    shopLicenceIds += "," + imageList.get(i).url;
                }
            }
        }

        mTvUpImageNum.setText(String.format(getString(R.string.up_image_num), String.valueOf(upImageNum), String.valueOf(canUpImageNum)));
    }

    /**
     * The adapter was constructed over this list. Entries are changed in place, and
     * notifyDataSetChanged redraws them.
     */
    List<YouShopCoverImageBean.DataBean> imageList = new ArrayList<>();
    private int mCount = 0;
    /**
     * Uploads the file at path for the entry at position. The entry object itself is captured
     * rather than its index, so callbacks still find it after other entries shift. Each callback
     * acts only while isResume holds and the entry is still in the list.
     */
    public void UpAvatarPicNowater(String path,int position){
        final YouShopCoverImageBean.DataBean uploadEntry = imageList.get(position);
        MImageService.getInstance(new IUIDisplayerListener(){

            @Override
            public void uploadComplete(String url) {/*图片上传成功回调*/
                Log.d("test","------------图片上传成功" + url);
                if (isResume && imageList.contains(uploadEntry)){
                    YouShopCoverImageBean.DataBean shopCover = uploadEntry;
                    shopCover.url = url;
                    shopCover.isLoading = false;
                    shopCover.isAddDefault = false;
                    // Re-enables the buttons that takeSuccess disabled. The placeholder is then
                    // re-appended if fewer than nine images remain.
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }

            @Override
            public void updateProgress(int percent) {/*图片上传的进度回调*/

            }

            @Override
            public void uploadFail(String error) {/*图片上传失败*/
                Log.d("test","------------图片上传失败" + error);
                // The entry is looked up again because deletions may have moved it. Removing it
                // and then calling showAddAdapterImage(false) restores the placeholder that
                // takeSuccess removed.
                int index = imageList.indexOf(uploadEntry);
                if (isResume && index >= 0){
                    showMsg("图片上传失败");
                    YouShopCoverImageBean.DataBean shopCover = uploadEntry;
                    shopCover.isLoading = false;
                    shopCover.isAddDefault = true;
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    imageList.remove(index);  //删掉刚才添加的
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }


            @Override
            public void downloadComplete(Bitmap datas) {/*图片下载成功回调*/
            }

            @Override
            public void downloadFail(String error) {
                // Handled the same way as an upload failure.
                int index = imageList.indexOf(uploadEntry);
                if (isResume && index >= 0){
                    showMsg("图片上传失败");
                    YouShopCoverImageBean.DataBean shopCover = uploadEntry;
                    shopCover.isLoading = false;
                    shopCover.isAddDefault = true ;
                    mBtUploadImage.setEnabled(true);
                    mTvNext.setEnabled(true);
                    imageList.remove(index);  //删掉刚才添加的
                    showAddAdapterImage(false);
                    showUpImageDesc();
                }
            }
        }).asyncPutSecurityImage(path);
    }


    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.qualification_licence));
        mTvNext.setText(getString(R.string.sure));
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mRvUploadImage.setLayoutManager(layoutManager);
        mRvUploadImage.setHasFixedSize(true);
        // The adapter must exist before initClickLister and initAgainDataShow, which both use it.
        mAdapter = new YouUploadLicenceImageAdapter(imageList,this);
        mRvUploadImage.setAdapter(mAdapter);
        initClickLister();

        // AGAIN marks a re-edit of earlier licence images.
        initAgainDataShow(getIntent().getBooleanExtra("AGAIN",false));

    }

    @Override
    protected LisencePresenter initPresenter() {
        mPresenter = new LisencePresenter(this);
        return (LisencePresenter) mPresenter;
    }

    @Override
    public void success(ShopCoverBean data, int isOne) {

    }

    @Override
    public void fail(int errCode) {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // If the permission still has to be requested (WAIT), the call is kept so
        // onRequestPermissionsResult can pass it to handlePermissionsResult and resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the capture or gallery result first and reports it through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Every option dismisses the sheet that showDialog last stored in dialog.
        switch (view.getId()) {
            case R.id.choosePhoto:
                pickImage();
                dialog.dismiss();
                break;
            case R.id.takePhoto:
                takeImage();
                dialog.dismiss();
                break;
            case R.id.cancelPhoto:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isResume is set in onResume and cleared here, so upload callbacks that arrive after
        // destruction change nothing.
        isResume = false;
        ViewLoadingUtil.cancle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Becomes false only in onDestroy, not on pause.
     */
    private boolean isResume = false;
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 获取TakePhoto实例
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created once. It is bound through TakePhotoInvocationHandler with this activity as the
        // InvokeListener, so its calls pass through invoke for the permission check.
        if (takePhoto == null){
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //TakePhoto拍照回调
    @Override
    public void takeSuccess(TResult result) {
        String filePath = result.getImage().getOriginalPath();
        if (filePath!= null && !TextUtils.isEmpty(filePath)){
            // Relies on the last entry being the placeholder, since the sheet opens only from the
            // last item while the list is not full.
            YouShopCoverImageBean.DataBean shopCover = new YouShopCoverImageBean.DataBean();

            //先移除了最一个数据
            imageList.remove(imageList.size() - 1);
            // After the removal, size equals the new entry's index. For example, two images plus
            // the placeholder give size 3, which drops to 2, so the new entry gets position 2.
            shopCover.position = imageList.size();
            shopCover.isLoading =true;
            shopCover.isAddDefault = false;
            //移除之后再加上
            imageList.add(shopCover);
            //每上传一次就刷新一次

            UpAvatarPicNowater(filePath,shopCover.position);
            mAdapter.notifyDataSetChanged();
            // Both buttons stay disabled until an upload callback re-enables them, so the result
            // cannot be returned mid-upload.
            mBtUploadImage.setEnabled(false);
            mTvNext.setEnabled(false);
        }
    }

    public void showDialog() {
        // A new dialog is built on each open, and the field keeps the latest one so onClick can
        // dismiss it. It sits at the bottom, lifted 20 pixels through layoutParams.y.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_avatar, null);
        inflate.findViewById(R.id.choosePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.takePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.cancelPhoto).setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 20;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    @OnClick({R.id.tv_next,R.id.bt_upload_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                break;
                case R.id.bt_upload_image:
                    Intent intent = new Intent();
                    // Returns the comma-joined URLs under ShopLicenceId, the same key
                    // initAgainDataShow reads, with result code 104.
                    intent.putExtra("ShopLicenceId", shopLicenceIds);
                    setResult(104, intent);
                    finish();
                    break;
        }
    }
}
