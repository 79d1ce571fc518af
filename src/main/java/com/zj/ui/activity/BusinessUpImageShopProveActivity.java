/*
 * Collects up to three proof images for a shop (an open-account card, a shop-door photo and a
 * business licence), uploads each one as soon as it is picked, then either opens the code-check
 * screen or asks the presenter to submit a replacement account. initView reads the intent extras
 * that set mImageShowType and any earlier image URLs; type 0 hides the open-account area and type
 * 2 hides the shop-door and licence areas. Tapping an area opens the chooser popup and records
 * which slot (mWhich 1, 2 or 3) the pick is for; TakePhoto then calls takeSuccess, which previews
 * the local file, locks the slot behind its loader and Gary view, and starts that slot's async
 * upload. Each upload listener stores the returned URL in the matching mSubmit field, or clears it
 * on failure, but only while mIsAlive is true. The next button refuses to continue while any Gary
 * view is still visible.
 */
package com.zj.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
 * Des:营业执照上传页面
 */
public class BusinessUpImageShopProveActivity extends BaseActivity<BusinessUpImagePresenter> implements
        BusinessUpImageContract.View, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Toolbar "next" button; initView makes it visible and sets its text, and the popup is
     * anchored to it in selectedImage.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @BindView(R.id.tv_register_step_desc)
    TextView mTvRegisterStepDesc;
    @BindView(R.id.tv_hand_card_front_bg)
    TextView mTvHandCardFrontBg;
    @BindView(R.id.iv_preview_hand_card)
    ImageView mIvPreviewHandCard;
    @BindView(R.id.fl_open_account)
    FrameLayout mFlOpenAccount;
    @BindView(R.id.hand_card_gary)
    View mHandCardGary;
    @BindView(R.id.tv_open_account_desc)
    TextView mTvOpenAccountDesc;
    @BindView(R.id.tv_shop_door_bg)
    TextView mTvShopDoorBg;
    @BindView(R.id.fl_preview_shop_door)
    FrameLayout mFlPreviewShopDoor;
    @BindView(R.id.tv_preview_shop_door_desc)
    TextView mTvPreviewShopDoorDesc;
    @BindView(R.id.shop_door_gary)
    View mShopDoorGary;
    @BindView(R.id.iv_preview_shop_door)
    ImageView mIvPreviewShopDoor;
    @BindView(R.id.tv_business_license)
    TextView mTvBusinessLicenseBg;
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @BindView(R.id.tv_business_license_desc)
    TextView mTvBusinessLicenseDesc;
    @BindView(R.id.fl_business_license)
    FrameLayout mFlBusinessLicense;
    @BindView(R.id.business_license_gary)
    View mBusinessLicenseGary;
    @BindView(R.id.tv_hand_loading)
    ImageView mTvHandLoading;
    @BindView(R.id.tv_shop_door_loading)
    ImageView mTvShopDoorLoading;
    @BindView(R.id.tv_business_license_loading)
    ImageView mTvBusinessLicenseLoading;

    /**
     * Local file path from the last TakePhoto result for slot 1; toShowImage previews only these
     * local paths, never the preloaded URLs.
     */
    private String mHandPath;
    private String mShopPath;
    private String mBusinessLicense;
    private String mReservedPhone;
    /**
     * Remote URL for slot 1 that submitImage sends on. It is seeded from intent extras in
     * initView, set by uploadComplete and reset to "" on failure, so an empty value means the slot
     * has nothing usable.
     */
    private String mSubmitHandCard;
    private String mSubmitShopDoor;
    private String mSubmitBusinessLicense;
    /**
     * Read from the "shopId" extra with a default of 0, and forwarded as a string, so 12 becomes
     * "12".
     */
    private int mShopId;
    // 0、1、2 决定显示哪些上传区域
    private int mImageShowType;
    /**
     * Image URLs passed in for a repeat submission; when non-empty they are shown at once and
     * copied into the matching mSubmit field.
     */
    private String mAgainDoorUrl;
    private String mAgainOpenAccountCard;
    private String mAgainBusinessUrl;
    /**
     * Parcelable from the "BANK_ACCOUNT_INFO" extra; in type 2 its openAccountCard seeds
     * mSubmitHandCard, and submitImage writes the new card URL back into it.
     */
    private authBean mAgainPersonInfoBean;


    /**
     * Created lazily by getTakePhoto; go through that method so the permission-checking wrapper is
     * always in place.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when invoke gets WAIT, so onRequestPermissionsResult can resume the pending
     * TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Slot the current pick belongs to; -1 until an area is tapped, and takeSuccess does nothing
     * for any value other than 1, 2 or 3.
     */
    private int mWhich = -1;
    /**
     * True from onResume until onDestroy; upload callbacks check it before touching views because
     * they can arrive after the screen is gone.
     */
    private boolean mIsAlive = false;


    /**
     * Creates a timestamped .jpg path under ApiConstants.APP_PATH (making the folder if needed)
     * and a crop builder, then opens the gallery through TakePhoto; the chosen image comes back
     * via onActivityResult into takeSuccess.
     */
    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH,
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(this.getWindowManager().getDefaultDisplay()
                .getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromGallery();   //直接调相册
    }

    /**
     * Builds a new popup on every call and shows it at the bottom centre; its buttons are handled
     * by itemsOnClick. The popup does not block, so the caller's mWhich assignment right after
     * this is already done before the user picks.
     */
    private void selectedImage() {

        // 实例化SelectPicPopupWindow
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        // 显示窗口
        selectPicPopupWindow.showAtLocation(findViewById(R.id.tv_next),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    /**
     * Checks that the URLs needed by the current mode are present before leaving the screen.
     */
    private void submitImage() {
        // Type 0 needs only the shop door and licence; the hand-card extra is still passed along
        // even if it is empty.
        if (mImageShowType == 0) {
            if (mSubmitShopDoor == null || TextUtils.isEmpty(mSubmitShopDoor)
                    || TextUtils.isEmpty(mSubmitBusinessLicense) ) {
                showMsg("请先上传图片");
                return;
            }

            Intent intent = new Intent(this, CheckCodeActivity.class);
            intent.putExtra("handcard", mSubmitHandCard);
            intent.putExtra("lisence", mSubmitBusinessLicense);
            intent.putExtra("shopdoor", mSubmitShopDoor);
            intent.putExtra("reservedPhone", mReservedPhone);
            // String concatenation turns the int id into the string extra CheckCodeActivity
            // receives.
            intent.putExtra("shopId", ""+mShopId);
            startActivity(intent);
        } else if (mImageShowType == 1) {
            if (mSubmitHandCard == null || TextUtils.isEmpty(mSubmitHandCard)
                    || mSubmitShopDoor == null || TextUtils.isEmpty(mSubmitShopDoor)
                    || TextUtils.isEmpty(mSubmitBusinessLicense)) {
                showMsg("请先上传图片");
                return;
            }

            Intent intent = new Intent(this, CheckCodeActivity.class);
            intent.putExtra("handcard", mSubmitHandCard);
            intent.putExtra("lisence", mSubmitBusinessLicense);
            intent.putExtra("shopdoor", mSubmitShopDoor);
            intent.putExtra("reservedPhone", mReservedPhone);
            intent.putExtra("shopId", ""+mShopId);
            startActivity(intent);
        } else {
            if (mSubmitHandCard == null || TextUtils.isEmpty(mSubmitHandCard)) {
                showMsg("请先上传图片");
                return;
            }
            // The bean is updated before the call so the presenter sees the new card URL; if it is
            // null it is passed on as null.
            if (mAgainPersonInfoBean != null) {
                mAgainPersonInfoBean.openAccountCard = mSubmitHandCard;
            }
            mPresenter.submitReplaceAccount(mAgainPersonInfoBean, mShopId);
        }

    }

    private SelectPicPopupWindow selectPicPopupWindow;

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    pickImage();
                    break;
                case R.id.btn_pick_photo:


                    takeImage();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates a timestamped .jpg under ApiConstants.APP_PATH and hands its Uri to
     * onPickFromCapture, so the camera writes the photo to that file; the result arrives in
     * takeSuccess.
     */
    private void takeImage() {
        File file = new File(ApiConstants.APP_PATH,
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(this.getWindowManager().getDefaultDisplay()
                .getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromCapture(imageUri);   //直接拍照
    }

    /**
     * Maps type 1, 2 or 3 to that slot's local path. The path stays empty when nothing was picked
     * in this session (for example when only a preloaded URL is shown), and the tap then does
     * nothing.
     */
    private void toShowImage(int type, View imageView) {
        String path = "";
        switch (type) {
            case 1:
                if (mHandPath != null && !TextUtils.isEmpty(mHandPath)) {
                    path = mHandPath;
                }
                break;
            case 2:
                if (mShopPath != null && !TextUtils.isEmpty(mShopPath)) {
                    path = mShopPath;
                }
                break;
            case 3:
                if (mBusinessLicense != null && !TextUtils.isEmpty(mBusinessLicense)) {
                    path = mBusinessLicense;
                }
                break;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("image", path);
        // On API 21 and above, the tapped view is shared into ShowImageActivity under the
        // transition name "transitionImg"; older versions just start the activity.
        if (Build.VERSION.SDK_INT > 20) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, imageView, "transitionImg").toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Uploads the slot-2 (shop door) image with asyncPutImage; the listener updates only the
     * shop-door views and mSubmitShopDoor.
     */
    public void UpAvatarPicNowater(final String path) {
        // 异步图片上传
        IUIDisplayerListener listener = new IUIDisplayerListener() {

            @Override
            public void updateProgress(int complete) {

            }


            @Override
            public void downloadFail(String error) {
                // Failure undoes what takeSuccess set up: it hides and stops the loader, hides the
                // Gary view so the next button is no longer blocked, re-enables both controls and
                // clears the URL so submitImage will ask for the image again.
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

            @Override
            public void downloadComplete(Bitmap info) {

            }

            @Override
            public void uploadComplete(String url) {

                Log.d("test", "------------照片图片上传成功" + url);

                if (mIsAlive) {
                    // The URL is stored first, so submitImage can use it as soon as the Gary view
                    // is hidden below.
                    mSubmitShopDoor = url;
                    mTvShopDoorLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvShopDoorLoading);
                    mShopDoorGary.setVisibility(View.GONE);
                    mTvShopDoorBg.setEnabled(true);
                    mIvPreviewShopDoor.setEnabled(true);
                    // The query suffix asks the image host for a copy resized to height 500
                    // instead of the full upload.
                    Glide.with(BusinessUpImageShopProveActivity.this)
                            .load(mSubmitShopDoor + "?x-oss-process=image/resize,h_500")
                            .into(mIvPreviewShopDoor);
                }
            }

            @Override
            public void uploadFail(String error) {
                Log.d("test", "------------照片图片上传失败" + error);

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


        };

        MImageService.getInstance(listener).asyncPutImage(path);
    }

    /**
     * Uploads the slot-1 (open-account card) image with asyncPutSecurityImage; the listener
     * mirrors the shop-door one but drives the hand-card views and mSubmitHandCard.
     */
    public void UpAvatarPicWater(final String path) {
        // 异步图片上传
        IUIDisplayerListener listener = new IUIDisplayerListener() {

            @Override
            public void updateProgress(int complete) {

            }


            @Override
            public void downloadFail(String error) {
                if (mIsAlive) {
                    showMsg("开户许可证照图片上传失败");
                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);
                    mSubmitHandCard = "";
                }
            }

            @Override
            public void downloadComplete(Bitmap info) {

            }

            @Override
            public void uploadComplete(String url) {

                Log.d("test", "------------开户许可证照图片上传成功" + url);

                if (mIsAlive) {
                    // The URL is saved before the loader and Gary view are hidden, so once the
                    // next button is unblocked it sees the new value.
                    mSubmitHandCard = url;

                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);

                    Glide.with(BusinessUpImageShopProveActivity.this)
                            .load(mSubmitHandCard + "?x-oss-process=image/resize,h_500")
                            .into(mIvPreviewHandCard);
                }
            }

            @Override
            public void uploadFail(String error) {
                Log.d("test", "------------开户许可证照图片上传失败" + error);

                if (mIsAlive) {
                    showMsg("开户许可证照图片上传失败");
                    mTvHandLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvHandLoading);
                    mHandCardGary.setVisibility(View.GONE);
                    mTvHandCardFrontBg.setEnabled(true);
                    mIvPreviewHandCard.setEnabled(true);
                    mSubmitHandCard = "";
                }
            }


        };

        MImageService.getInstance(listener).asyncPutSecurityImage(path);
    }

    /**
     * Uploads the slot-3 (business licence) image with asyncPutSecurityImage, updating the licence
     * views and mSubmitBusinessLicense in the same way as the other slots.
     */
    public void UpBusinessPicWater(final String path) {
        // 异步图片上传
        IUIDisplayerListener listener = new IUIDisplayerListener() {

            @Override
            public void updateProgress(int complete) {

            }


            @Override
            public void downloadFail(String error) {
                if (mIsAlive) {
                    showMsg("营业执照照图片上传失败");
                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    mSubmitBusinessLicense = "";
                }
            }

            @Override
            public void downloadComplete(Bitmap info) {

            }

            @Override
            public void uploadComplete(String url) {

                Log.d("test", "------------营业执照照图片上传成功" + url);

                if (mIsAlive) {
                    // Setting this non-empty is what lets submitImage pass its licence check in
                    // types 0 and 1.
                    mSubmitBusinessLicense = url;

                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    Glide.with(BusinessUpImageShopProveActivity.this)
                            .load(mSubmitBusinessLicense + "?x-oss-process=image/resize,h_500")
                            .into(mIvBusinessLicense);
                }
            }

            @Override
            public void uploadFail(String error) {
                Log.d("test", "------------营业执照照图片上传失败" + error);
                if (mIsAlive) {
                    showMsg("营业执照照图片上传失败");
                    mTvBusinessLicenseLoading.setVisibility(View.GONE);
                    ViewLoadingUtil.stopLoading(mTvBusinessLicenseLoading);
                    mBusinessLicenseGary.setVisibility(View.GONE);
                    mTvBusinessLicenseBg.setEnabled(true);
                    mIvBusinessLicense.setEnabled(true);
                    mSubmitBusinessLicense = "";
                }
            }


        };

        MImageService.getInstance(listener).asyncPutSecurityImage(path);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in TakePhotoInvocationHandler, so every TakePhoto call first goes
        // through invoke() below for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected void initView() {
        // Reads all extras before any view is filled. For type 2, the bean's openAccountCard seeds
        // the hand card first, and a non-empty OPEN_ACCOUNT_CARD extra then overrides it.
        setBackToolBar();
        setTitle(getString(R.string.upload_shop_prove));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.next));
        mShopId = getIntent().getIntExtra("shopId", 0);
        mImageShowType = getIntent().getIntExtra("IMAGE_SHOW_TYPE", -1);
        mAgainDoorUrl = getIntent().getStringExtra("SHOPDOOR_URL");
        mAgainBusinessUrl = getIntent().getStringExtra("BUSINESS_CARD");
        mAgainOpenAccountCard = getIntent().getStringExtra("OPEN_ACCOUNT_CARD");
        mAgainPersonInfoBean = getIntent().getParcelableExtra("BANK_ACCOUNT_INFO");
        mReservedPhone = getIntent().getStringExtra("reservedPhone");
        if (mImageShowType == 2 && mAgainPersonInfoBean != null) {
            mSubmitHandCard = mAgainPersonInfoBean.openAccountCard;
        }
        if (mAgainOpenAccountCard != null && !TextUtils.isEmpty(mAgainOpenAccountCard)) {
            Glide.with(BusinessUpImageShopProveActivity.this)
                    .load(mAgainOpenAccountCard + "?x-oss-process=image/resize,h_500")
                    .into(mIvPreviewHandCard);
            mSubmitHandCard = mAgainOpenAccountCard;
        }
        if (mAgainDoorUrl != null && !TextUtils.isEmpty(mAgainDoorUrl)) {
            Glide.with(BusinessUpImageShopProveActivity.this)
                    .load(mAgainDoorUrl + "?x-oss-process=image/resize,h_500")
                    .into(mIvPreviewShopDoor);
            mSubmitShopDoor = mAgainDoorUrl;
        }
        if (mAgainBusinessUrl != null && !TextUtils.isEmpty(mAgainBusinessUrl)) {
            Glide.with(BusinessUpImageShopProveActivity.this)
                    .load(mAgainBusinessUrl + "?x-oss-process=image/resize,h_500")
                    .into(mIvBusinessLicense);
            mSubmitBusinessLicense = mAgainBusinessUrl;
        }

        // Only types 0 and 2 hide areas; type 1 and any other value keep all three upload areas
        // visible.
        if (mImageShowType == 0) {
            mTvOpenAccountDesc.setVisibility(View.GONE);
            mFlOpenAccount.setVisibility(View.GONE);
            mTvHandCardFrontBg.setVisibility(View.GONE);
        } else if (mImageShowType == 2) {
            setTitle(getString(R.string.upload_identity_prove));
            mTvRegisterStepDesc.setVisibility(View.GONE);
            mTvBusinessLicenseDesc.setVisibility(View.GONE);
            mFlBusinessLicense.setVisibility(View.GONE);
            mTvBusinessLicenseBg.setVisibility(View.GONE);
            mTvPreviewShopDoorDesc.setVisibility(View.GONE);
            mFlPreviewShopDoor.setVisibility(View.GONE);
            mTvShopDoorBg.setVisibility(View.GONE);
        }


    }

    @Override
    protected BusinessUpImagePresenter initPresenter() {
        mPresenter = new BusinessUpImagePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_upimage_shop_prove;
    }


    /**
     * Asks PermissionManager whether the requested TakePhoto method may run. WAIT means a system
     * request is pending, so the parameter is kept until the answer arrives.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first so it can parse it and call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For the slot in mWhich, stores the original path, previews the local file at once, shows the
     * loader and Gary view, and disables that slot's controls so no second pick starts during the
     * upload, then begins the upload. For example, mWhich 2 leads to
     * UpAvatarPicNowater(mShopPath).
     */
    @Override
    public void takeSuccess(TResult result) {
        switch (mWhich) {
            case 1:
                mHandPath = result.getImage().getOriginalPath();
                Glide.with(BusinessUpImageShopProveActivity.this)
                        .load(mHandPath)
                        .into(mIvPreviewHandCard);
                mTvHandLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvHandLoading);
                mHandCardGary.setVisibility(View.VISIBLE);
                mTvHandCardFrontBg.setEnabled(false);
                mIvPreviewHandCard.setEnabled(false);
                UpAvatarPicWater(mHandPath);
                break;
            case 2:
                mShopPath = result.getImage().getOriginalPath();
                Glide.with(BusinessUpImageShopProveActivity.this)
                        .load(mShopPath)
                        .into(mIvPreviewShopDoor);
                mTvShopDoorLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvShopDoorLoading);
                mShopDoorGary.setVisibility(View.VISIBLE);
                mTvShopDoorBg.setEnabled(false);
                mIvPreviewShopDoor.setEnabled(false);
                UpAvatarPicNowater(mShopPath);
                break;
            case 3:
                mBusinessLicense = result.getImage().getOriginalPath();
                Glide.with(BusinessUpImageShopProveActivity.this)
                        .load(mBusinessLicense)
                        .into(mIvBusinessLicense);
                mTvBusinessLicenseLoading.setVisibility(View.VISIBLE);
                ViewLoadingUtil.showLoading(mTvBusinessLicenseLoading);
                mBusinessLicenseGary.setVisibility(View.VISIBLE);
                mTvBusinessLicenseBg.setEnabled(false);
                mIvBusinessLicense.setEnabled(false);
                UpBusinessPicWater(mBusinessLicense);
                break;
        }
    }

    /**
     * The slot's controls were not locked before the pick, so leaving failure unhandled keeps the
     * slot as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Cancelling likewise leaves the previous preview and URL untouched.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Preview images open the full-size viewer; background areas open the chooser and set mWhich
     * for the slot.
     */
    @OnClick({R.id.tv_hand_card_front_bg, R.id.tv_next,
            R.id.iv_preview_hand_card, R.id.iv_preview_shop_door, R.id.tv_shop_door_bg, R.id.tv_business_license
            , R.id.iv_business_license})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_preview_hand_card:
                toShowImage(1, v);
                break;
            case R.id.iv_preview_shop_door:
                toShowImage(2, v);
                break;
            case R.id.iv_business_license:
                toShowImage(3, v);
                break;
            case R.id.tv_hand_card_front_bg:
                selectedImage();
                mWhich = 1;
                break;
            case R.id.tv_shop_door_bg:
                selectedImage();
                mWhich = 2;
                break;
            case R.id.tv_business_license:
                selectedImage();
                mWhich = 3;
                break;
            case R.id.tv_next:
                // A visible Gary view means that slot's upload has not finished, so the user must
                // wait before any checks run.
                if (mHandCardGary.getVisibility() == View.VISIBLE ||
                        mShopDoorGary.getVisibility() == View.VISIBLE ||
                        mBusinessLicenseGary.getVisibility() == View.VISIBLE) {
                    showMsg("请等待图片上传");
                    return;
                }
                submitImage();
                break;
        }
    }

    /**
     * Presenter callback after the type-2 submission; it opens CheckCodeActivity with only the
     * reserved phone, unlike the direct path in submitImage.
     */
    @Override
    public void submitAttestationSuccess() {
        Intent intent = new Intent(this, CheckCodeActivity.class);
        intent.putExtra("reservedPhone", mReservedPhone);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops loader animations before teardown; clearing mIsAlive makes late upload callbacks
        // skip their view updates.
        ViewLoadingUtil.cancle();
        super.onDestroy();
        mIsAlive = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsAlive = true;
    }
}
