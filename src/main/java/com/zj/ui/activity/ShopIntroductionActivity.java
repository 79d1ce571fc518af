/*
 * Lets the user write a shop introduction in a rich-text editor, add pictures to it, and return
 * the finished HTML. A picture moves from the bottom popup through TakePhoto (gallery or camera)
 * to takeSuccess, then to an asynchronous upload whose completion callback inserts the returned
 * URL into the editor. Each TakePhoto call first passes through invoke for a permission check, and
 * a call parked there is resumed in onRequestPermissionsResult. Submitting posts the HTML on RxBus
 * as an SKShopCover and finishes with result 103.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zj.model.event.SKShopCover;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.ShopIntroductionPresenter;
import com.zj.presenter.contract.ShopIntroductionContract;
import com.zj.utils.RxBus;
import com.zj.utils.UnitUtils;
import com.zj.view.RichEditor;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import java.io.File;

/**
 * TakeResultListener makes TakePhoto report to takeSuccess, takeFail or takeCancel, and
 * InvokeListener routes TakePhoto's permission check through invoke.
 */
public class ShopIntroductionActivity extends BaseActivity<ShopIntroductionPresenter> implements ShopIntroductionContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.editor)
    RichEditor mEditor;
    SelectPicPopupWindow selectPicPopupWindow;

    /**
     * Set true in initView and false in onDestroy; every upload callback checks it, so nothing
     * touches the editor or the progress UI after the activity is destroyed.
     */
    private boolean isAlive = false;

    /**
     * Starts TakePhoto's gallery pick; the outcome arrives through onActivityResult and then
     * takeSuccess, takeFail or takeCancel.
     */
    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(this.getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromGallery();
    }

    private void selectedImage() {
        // A new popup is built on each tap, and itemsOnClick always dismisses the one stored here.
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        selectPicPopupWindow.showAtLocation(this.findViewById(R.id.tv_next), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void takeImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        // The camera writes into this file, so its directory must exist before onPickFromCapture;
        // the millisecond timestamp gives each capture its own name.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(this.getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismissed before the switch, so the popup closes whichever button was pressed,
            // including the default case.
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
                // btn_take_photo routes to pickImage, the gallery path, and shows progress; a
                // later upload callback, takeFail or takeCancel hides it.
                case R.id.btn_take_photo:
                    pickImage();
                    showProgress();
                    break;
                case R.id.btn_pick_photo:
                    // btn_pick_photo routes to takeImage, the camera path.
                    takeImage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uploads the local file at imgPath. On success the returned URI is inserted into the editor,
     * and on either failure callback the progress is hidden. None of the callbacks act once
     * isAlive is false.
     */
    public void UpAvatarPicNowater(String imgPath) {
        MImageService.getInstance(new IUIDisplayerListener() {

            @Override
            public void updateProgress(int percent) {
            }

            @Override
            public void downloadFail(String reason) {
                if (isAlive) {
                    showMsg("图片上传失败");
                    hideProgress();
                }
            }

            @Override
            public void uploadComplete(String uri) {
                if (isAlive) {
                    Log.d("test", "------------照片图片上传成功" + uri);
                    // Appends a resize query with w_300 to the returned URI, so the editor loads a
                    // width-limited version of the picture.
                    mEditor.insertImage(uri + "?x-oss-process=image/resize,w_300", "dachshund");
                    hideProgress();
                }

            }

            @Override
            public void uploadFail(String reason) {
                if (isAlive) {
                    Log.d("test", "------------照片图片上传失败" + reason);
                    hideProgress();
                }

            }

            @Override
            public void downloadComplete(Bitmap bmp) {
            }
        }).asyncPutImage(imgPath);// 上传图片

    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * Created once, on first use, and then reused. Wrapping TakePhotoImpl with
     * TakePhotoInvocationHandler makes each TakePhoto call go through invoke for a permission
     * check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_introduction;
    }

    @Override
    protected void initView() {
        isAlive = true;
        setBackToolBar();
        setTitle(getString(R.string.shop_introduce));
        // Sizes are given in pixels, 42 for text and 36 for padding, and px2dp converts them
        // before they are passed to the editor.
        mEditor.setEditorFontSize(UnitUtils.px2dp(this, 42.0F));
        mEditor.setEditorFontColor(getResources().getColor(R.color.black_1e));
        mEditor.setBackgroundColor(getResources().getColor(R.color.bg_color));
        int dp = UnitUtils.px2dp(this, 36.0F);
        mEditor.setPadding(dp, dp, dp, dp);
        String placeholder = getString(R.string.shop_introduce_hied_desc);
        mEditor.setPlaceholder(placeholder);

        // When the screen is reopened with AGAIN set, the HTML from the shopIntro extra is loaded
        // for further editing; otherwise the placeholder shows.
        boolean isAgain = getIntent().getBooleanExtra("AGAIN", false);
        if (isAgain) {
            try {
                String html = getIntent().getStringExtra("shopIntro");
                mEditor.setHtml(html);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight, so the call is stored here and replayed by
        // onRequestPermissionsResult once the user answers; every other outcome is returned
        // directly.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can match its own gallery or camera requests and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the InvokeParam stored by invoke to continue or drop the pending TakePhoto call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected ShopIntroductionPresenter initPresenter() {
        return new ShopIntroductionPresenter(this);
    }

    @OnClick({R.id.ll_add_image, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_image:
                selectedImage();
                break;
            case R.id.tv_submit:
                // Empty HTML keeps the user on this screen with a prompt; otherwise the HTML is
                // published on RxBus as an SKShopCover and the caller gets result code 103.
                String veersionHtml = mEditor.getHtml();
                if (!TextUtils.isEmpty(veersionHtml)) {
                    SKShopCover skShopCover = new SKShopCover(veersionHtml);
                    RxBus.getDefault().post(skShopCover);
                    setResult(103);
                    finish();
                } else {
                    showMsg("请编辑店铺简介");
                }
                break;
        }
    }

    @Override
    public void takeCancel() {
        hideProgress();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        hideProgress();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the original path is uploaded; a null or empty path skips the upload.
        String imgPath = result.getImage().getOriginalPath();
        if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
            UpAvatarPicNowater(imgPath);
        }
    }
}
