/*
 * Collects three verification photos for a shop: a hand-held card, the shop door and a business
 * license. Tapping a slot's background label opens a picker popup and records the slot in mWhich.
 * TakePhoto then returns a local image through onActivityResult to takeSuccess, which previews the
 * file, locks the slot behind a gray overlay and spinner, and starts an async upload. The upload
 * callbacks store the returned URL in the matching mSubmit field, or clear it on failure. "Next"
 * sends the three URLs and the shop id to the presenter, and a successful submit forwards the
 * intent extras to the shop-proof screen.
 */
package com.zj.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.zj.model.bean.authBean;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.BusinessUpImagePresenter;
import com.zj.presenter.contract.BusinessUpImageContract;
import com.zj.utils.ViewLoadingUtil;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import java.io.File;

/**
 * Acts as the presenter's view, as the TakePhoto result listener and as the permission
 * InvokeListener that TakePhoto's proxy consults before each picker call.
 */
public class BusinessUpImageActivity extends BaseActivity<BusinessUpImagePresenter> implements BusinessUpImageContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_preview_hand_card)
    ImageView mIvPreviewHandCard;
    @BindView(R.id.tv_hand_card_front_bg)
    TextView mTvHandCardFrontBg;
    @BindView(R.id.hand_card_gary)
    View mHandCardGary;
    @BindView(R.id.tv_hand_loading)
    ImageView mTvHandLoading;
    @BindView(R.id.iv_preview_shop_door)
    ImageView mIvPreviewShopDoor;
    @BindView(R.id.tv_shop_door_bg)
    TextView mTvShopDoorBg;
    @BindView(R.id.shop_door_gary)
    View mShopDoorGary;
    @BindView(R.id.tv_shop_door_loading)
    ImageView mTvShopDoorLoading;
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @BindView(R.id.tv_business_license)
    TextView mTvBusinessLicenseBg;
    @BindView(R.id.business_license_gary)
    View mBusinessLicenseGary;
    @BindView(R.id.tv_business_license_loading)
    ImageView mTvBusinessLicenseLoading;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Created lazily by getTakePhoto; use that getter rather than this field so the permission
     * proxy is always in place.
     */
    private TakePhoto takePhoto;
    /**
     * Local file paths of images picked in this session, set only in takeSuccess; toShowImage
     * reads them for the full-screen preview.
     */
    private String mHandPath, mShopPath, mBusinessLicense;
    /**
     * Uploaded URLs that will be submitted; prefilled from the intent, replaced on upload success
     * and reset to "" on upload failure.
     */
    private String mSubmitHandCard, mSubmitShopDoor;
    /**
     * Picker call held back while a runtime permission request is pending, so
     * onRequestPermissionsResult can replay it.
     */
    private InvokeParam invokeParam;
    private int mShopId;
    private String mReservedPhone;
    private authBean mAgainPersonInfoBean;
    private String mAgainDoorUrl;
    private String mAgainBusinessUrl;
    private String mAgainOpenAccountCard;
    /**
     * Read from the intent, passed on unchanged, and used only to decide whether the bank account
     * info travels with the next screen.
     */
    private int mImageShowType;
    /**
     * Slot awaiting a picked image: 1 hand card, 2 shop door, 3 business license; -1 until a slot
     * is tapped, and takeSuccess ignores the result then.
     */
    private int mWhich = -1;
    /**
     * True from onResume until onDestroy; upload callbacks check it so they never touch views
     * after the activity is gone.
     */
    private boolean mIsAlive = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_upimage;
    }

    @Override
    protected BusinessUpImagePresenter initPresenter() {
        mPresenter = new BusinessUpImagePresenter(this);
        return (BusinessUpImagePresenter) mPresenter;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.upload_identity_prove));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.next));
        mReservedPhone = getIntent().getStringExtra("reservedPhone");
        mShopId = getIntent().getIntExtra("shopId", 0);
        // -1 when the extra is absent, which never matches the value 2 checked in
        // submitAttestationSuccess.
        mImageShowType = getIntent().getIntExtra("IMAGE_SHOW_TYPE", -1);

        // The FRONT_CARD image fills the business-license slot and the REVERSE_CARD image fills
        // the shop-door slot, as the loads below show.
        String handCardPath = getIntent().getStringExtra("HAND_CARD");//手持证件
        String frontCardPath = getIntent().getStringExtra("FRONT_CARD");//营业证件
        String reverseCardPath = getIntent().getStringExtra("REVERSE_CARD");//店铺照片

        // These "again" values and the account bean are not shown here; they are only forwarded in
        // submitAttestationSuccess.
        mAgainDoorUrl = getIntent().getStringExtra("SHOPDOOR_URL");
        mAgainBusinessUrl = getIntent().getStringExtra("BUSINESS_CARD");
        mAgainOpenAccountCard = getIntent().getStringExtra("OPEN_ACCOUNT_CARD");
        mAgainPersonInfoBean = getIntent().getParcelableExtra("BANK_ACCOUNT_INFO");


        // TextUtils.isEmpty already returns true for null, so this is simply a non-empty check; a
        // prefilled URL counts as uploaded, so Next can succeed without picking again.
        if (!(handCardPath == null || TextUtils.isEmpty(handCardPath))) {
            // The query suffix asks the OSS image service for a copy resized to 500 px height,
            // keeping previews small; the bare URL is what gets submitted.
            Glide.with(this).load(handCardPath+"?x-oss-process=image/resize,h_500").into(mIvPreviewHandCard);
            mSubmitHandCard = handCardPath;
        }
        if (!(frontCardPath == null || TextUtils.isEmpty(frontCardPath))) {
            Glide.with(this).load(frontCardPath+"?x-oss-process=image/resize,h_500").into(mIvBusinessLicense);
            mSubmitBusinessLicense = frontCardPath;
        }
        if (!(reverseCardPath == null || TextUtils.isEmpty(reverseCardPath))) {
            Glide.with(this).load(reverseCardPath+"?x-oss-process=image/resize,h_500").into(mIvPreviewShopDoor);
            mSubmitShopDoor = reverseCardPath;
        }
    }
    SelectPicPopupWindow selectPicPopupWindow;
    /**
     * Handles the popup's buttons; the popup is dismissed first so it never stays open over the
     * picker.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
                // The button with id btn_pick_photo starts takeImage (camera capture), and
                // btn_take_photo starts pickImage (gallery).
                case R.id.btn_pick_photo:
                    takeImage();
                    break;
                case R.id.btn_take_photo:
                    pickImage();
                    break;
                default:
                    break;
            }

        }

    };

    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        // Opens the system gallery through TakePhoto; the chosen image reaches takeSuccess via
        // onActivityResult.
        getTakePhoto().onPickFromGallery();
    }

    private void selectedImage() {

        // 实例化SelectPicPopupWindow
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        // 显示窗口
        selectPicPopupWindow.showAtLocation(this.findViewById(R.id.tv_next), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    private void takeImage() {
        // The capture target is named by the current millisecond, for example 1700000000000.jpg
        // under APP_PATH, and its folder is created first so the camera has somewhere to write.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        // The camera writes into this file URI, and TakePhoto reports it to takeSuccess.
        getTakePhoto().onPickFromCapture(uri);
    }

    /**
     * The flag values 1, 2 and 3 match mWhich; an unknown flag, or a slot whose image came only
     * from the intent, leaves Url empty and nothing opens.
     */
    private void toShowImage(int flag, View view){
        String Url="";
        switch (flag){
            case 1:
                if(mHandPath!=null&&!TextUtils.isEmpty(mHandPath)){
                    Url=mHandPath;
                }
                break;
            case 2:
                if(mShopPath!=null&&!TextUtils.isEmpty(mShopPath)){
                    Url=mShopPath;
                }
                break;
            case 3:
                if(mBusinessLicense!=null&&!TextUtils.isEmpty(mBusinessLicense)){
                    Url=mBusinessLicense;
                }
                break;
        }
        if(TextUtils.isEmpty(Url)){
            return;
        }
        Intent intent=new Intent(this,ShowImageActivity.class);
        intent.putExtra("image",Url);
        // Shared-element transitions need API 21 or higher; older devices open the viewer without
        // animation, and "transitionImg" must match the transition name in the viewer's layout.
        if (Build.VERSION.SDK_INT > 20) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view, "transitionImg").toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Uploads the shop-door image. Both failure callbacks undo the locked state set in
     * takeSuccess, hiding the overlay and spinner and re-enabling the slot, then clear the URL so
     * Next rejects the slot.
     */
    public void UpAvatarPicNowater(String shopPath) {
        MImageService.getInstance(new IUIDisplayerListener(){

            @Override
            public void downloadFail(String errorMsg) {
                // The callback may arrive after the screen is destroyed, and mIsAlive stays false
                // in that case, so nothing is touched.
                if(mIsAlive){
                    showMsg("图片上传失败");
                    mTvShopDoorLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvShopDoorLoading);
                    mShopDoorGary.setVisibility(View.GONE);
                    mTvShopDoorBg.setEnabled(true);
                    mIvPreviewShopDoor.setEnabled(true);
                    // An empty string, not the previous URL, so a failed re-upload also discards
                    // an earlier prefilled image.
                    mSubmitShopDoor = "";
                }
            }

            @Override
            public void downloadComplete(Bitmap photoBitmap) {

            }

            @Override
            public void updateProgress(int transferredBytes) {

            }

            @Override
            public void uploadComplete(String picUrl) {
                Log.d("test", "------------照片图片上传成功" + picUrl);
                if(mIsAlive){
                    // Store the URL before hiding the overlay; Next treats a hidden overlay as
                    // upload finished and then reads this field.
                    mSubmitShopDoor = picUrl;
                    mTvShopDoorLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvShopDoorLoading);
                    mShopDoorGary.setVisibility(View.GONE);
                    mTvShopDoorBg.setEnabled(true);
                    mIvPreviewShopDoor.setEnabled(true);
                    Glide.with(BusinessUpImageActivity.this).load(mSubmitShopDoor + "?x-oss-process=image/resize,h_500").into(mIvPreviewShopDoor);
                }
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------照片图片上传失败" + errorMsg);
                if (mIsAlive) {
                    showMsg("图片上传失败");
                    mTvShopDoorLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvShopDoorLoading);
                    mShopDoorGary.setVisibility(View.GONE);
                    mTvShopDoorBg.setEnabled(true);
                    mIvPreviewShopDoor.setEnabled(true);
                    mSubmitShopDoor = "";
                }
            }

        }).asyncPutSecurityImage(shopPath);
    }

    /**
     * 手持证件照片
     *
     * @param UserPhotoPath
     */
    public void UpAvatarPicWater(String UserPhotoPath) {
        // Same flow as the shop-door upload, but it drives the hand-card views and
        // mSubmitHandCard.
        MImageService.getInstance(new IUIDisplayerListener(){

            @Override
            public void downloadFail(String errorMsg) {
                if(mIsAlive){
                    showMsg("身份证图片上传失败");
                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);
                    mSubmitHandCard = "";
                }
            }

            @Override
            public void downloadComplete(Bitmap photoBitmap) {

            }

            @Override
            public void updateProgress(int transferredBytes) {

            }

            @Override
            public void uploadComplete(String picUrl) {
                Log.d("test", "------------身份证图片上传成功" + picUrl);
                if (mIsAlive) {
                    mSubmitHandCard = picUrl;
                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);
                    Glide.with(BusinessUpImageActivity.this).load(mSubmitHandCard + "?x-oss-process=image/resize,h_500").into(mIvPreviewHandCard);
                }
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------身份证图片上传失败" + errorMsg);
                if (mIsAlive) {
                    showMsg("身份证图片上传失败");
                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);
                    mSubmitHandCard = "";
                }
            }

        }).asyncPutSecurityImage(UserPhotoPath);
    }

    /**
     * 营业证件照片
     *
     * @param IdCardPhotoPath
     */
    public void UpBusinessPicWater(String IdCardPhotoPath) {
        // Same flow again for the business-license slot, writing mSubmitBusinessLicense.
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void downloadFail(String errorMsg) {
                if(mIsAlive){
                    showMsg("身份证正面照图片上传失败");
                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    mSubmitBusinessLicense = "";
                }
            }

            @Override
            public void downloadComplete(Bitmap photoBitmap) {

            }

            @Override
            public void updateProgress(int transferredBytes) {

            }

            @Override
            public void uploadComplete(String picUrl) {
                Log.d("test", "------------身份证正面照图片上传成功" + picUrl);
                if(mIsAlive){
                    mSubmitBusinessLicense = picUrl;
                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    Glide.with(BusinessUpImageActivity.this).load(mSubmitBusinessLicense + "?x-oss-process=image/resize,h_500").into(mIvBusinessLicense);
                }
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------身份证正面照图片上传失败" + errorMsg);
                if(mIsAlive){
                    showMsg("身份证正面照图片上传失败");
                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    mSubmitBusinessLicense = "";
                }
            }

        }).asyncPutSecurityImage(IdCardPhotoPath);
    }

    /**
     * 在activity中获得takePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in a dynamic proxy bound to this activity, so each picker call
        // passes through invoke() for a permission check before it runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The result tells the proxy whether to proceed (granted) or wait for the user (WAIT).
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a waiting call is kept; onRequestPermissionsResult hands it to
        // handlePermissionsResult to resume or drop.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Relies on mWhich set by onViewClicked before the picker opened; a result with mWhich at
        // -1 matches no case and is discarded.
        switch (mWhich){
            case 1:
                // The original, uncropped file is previewed from local disk at once and uploaded
                // as is.
                mHandPath = result.getImage().getOriginalPath();
                Glide.with(this).load(mHandPath).into(mIvPreviewHandCard);
                mTvHandLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvHandLoading);
                mHandCardGary.setVisibility(View.VISIBLE);
                //禁止点击事件
                mTvHandCardFrontBg.setEnabled(false);
                // Both the label and the preview are disabled, so the slot cannot be re-picked or
                // opened in the viewer while its upload runs.
                mIvPreviewHandCard.setEnabled(false);
                UpAvatarPicWater(mHandPath);
                break;
            case 2:
                mShopPath = result.getImage().getOriginalPath();
                //显示用原图
                Glide.with(this).load(mShopPath).into(mIvPreviewShopDoor);
                mTvShopDoorLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvShopDoorLoading);
                mShopDoorGary.setVisibility(View.VISIBLE);
                mTvShopDoorBg.setEnabled(false);
                mIvPreviewShopDoor.setEnabled(false);
                UpAvatarPicNowater(mShopPath);
                break;
            case 3:
                mBusinessLicense = result.getImage().getOriginalPath();
                Glide.with(this).load(mBusinessLicense).into(mIvBusinessLicense);
                mTvBusinessLicenseLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvBusinessLicenseLoading);
                mBusinessLicenseGary.setVisibility(View.VISIBLE);
                mTvBusinessLicenseBg.setEnabled(false);
                mIvBusinessLicense.setEnabled(false);
                UpBusinessPicWater(mBusinessLicense);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first, since it is what dispatches to takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onDestroy() {
        // Stops any running spinner animations before teardown.
        ViewLoadingUtil.cancle();
        super.onDestroy();
        // Cleared last; from here on, late upload callbacks do nothing.
        mIsAlive = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant array into a permission type, then resumes or drops the call that invoke
        // saved.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so callbacks also update views while the activity is paused but not
        // destroyed.
        mIsAlive = true;
    }

    /**
     * Prefilled from FRONT_CARD and written by the business-license upload callbacks.
     */
    private String mSubmitBusinessLicense;

    @OnClick({R.id.tv_hand_card_front_bg, R.id.tv_shop_door_bg, R.id.tv_business_license, R.id.tv_next, R.id.iv_business_license,R.id.iv_preview_hand_card,R.id.iv_preview_shop_door})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The popup opens before mWhich is assigned, but no image can return until the user
            // taps a popup button, so the slot is always set in time.
            case R.id.tv_hand_card_front_bg:
                selectedImage();
                mWhich=1;
                break;
            case R.id.tv_shop_door_bg:
                selectedImage();
                mWhich=2;
                break;
            case R.id.tv_business_license:
                selectedImage();
                mWhich=3;
                break;
            case R.id.tv_next:
                // A visible gray overlay means that slot's upload is still running, so its URL may
                // be empty or stale.
                if (mHandCardGary.getVisibility()==View.VISIBLE||mShopDoorGary.getVisibility()==View.VISIBLE||mBusinessLicenseGary.getVisibility()==View.VISIBLE){
                    showMsg("请等待图片上传");
                    return;
                }
                // All three URLs must be non-empty; failed uploads reset them to "", which blocks
                // submission here.
                if (mSubmitHandCard==null||TextUtils.isEmpty(mSubmitHandCard)
                        ||mSubmitShopDoor==null||TextUtils.isEmpty(mSubmitShopDoor)
                        ||TextUtils.isEmpty(mSubmitBusinessLicense)){
                    showMsg("请先上传图片");
                }else {
                    // Argument order is hand card, shop door, shop id, business license; the
                    // presenter calls submitAttestationSuccess when the submit succeeds.
                    mPresenter.submitAttestation(mSubmitHandCard, mSubmitShopDoor, mShopId, mSubmitBusinessLicense);
                }
                break;
            // Tapping a preview opens it full screen, but only for images picked in this session.
            case R.id.iv_preview_hand_card:
                toShowImage(1,view);
                break;
            case R.id.iv_preview_shop_door:
                toShowImage(2,view);
                break;
            case R.id.iv_business_license:
                toShowImage(3,view);
                break;
        }
    }

    @Override
    public void submitAttestationSuccess() {
        Bundle bundle = new Bundle();
        // The account bean goes in its own bundle so it can be attached conditionally below.
        bundle.putParcelable("BANK_ACCOUNT_INFO",mAgainPersonInfoBean);
        Intent intent = new Intent(BusinessUpImageActivity.this, BusinessUpImageShopProveActivity.class);
        intent.putExtra("IMAGE_SHOW_TYPE", mImageShowType);
        intent.putExtra("SHOPDOOR_URL", mAgainDoorUrl);
        intent.putExtra("BUSINESS_CARD", mAgainBusinessUrl);
        intent.putExtra("OPEN_ACCOUNT_CARD", mAgainOpenAccountCard);
        intent.putExtra("reservedPhone", mReservedPhone);
        intent.putExtra("shopId", mShopId);
        // Only image show type 2 passes the bank account info on; with any other value the next
        // screen gets no BANK_ACCOUNT_INFO extra.
        if(mImageShowType==2){
            intent.putExtras(bundle);
        }
        // This activity is not finished, so back navigation returns here with the uploaded images
        // still shown.
        startActivity(intent);
    }

}
