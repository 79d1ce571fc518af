/*
 * Collects eight voucher photos for the hosting SKIntoActivity, uploads each one as soon as it is
 * picked, and submits the resulting keys through the presenter. Tapping a slot sets mType and
 * opens a popup, the TakePhoto library returns an image path to takeSuccess, and setLoadingStatus
 * shows a local preview while UpLoadImage sends the file through MImageService. Each upload's
 * returned key is written into mList at index type - 1, so the list order, the slot numbers and
 * mType must stay in step. The fragment relies on onAttach setting mActivity before any other
 * method runs, and it reacts to RxBus events only while it is the visible page.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.orhanobut.logger.Logger;
import com.zj.base.BaseFragment;
import com.zj.common.ApiConstants;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailVoucher;
import com.zj.model.bean.VoucherPhotoBean;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.SKVoucherPresenter;
import com.zj.presenter.contract.SKVoucherContract;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.utils.ScreenUtil;
import com.zj.utils.ViewLoadingUtil;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TakePhoto.TakeResultListener to receive picked images and InvokeListener so
 * TakePhoto's permission checks are routed through invoke().
 */
public class SKVoucherFragment extends BaseFragment<SKVoucherPresenter> implements SKVoucherContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.rl_licensebank)
    RelativeLayout mRlLinceseBank;
    @BindView(R.id.ll_idcard)
    LinearLayout mLlIdCard;
    @BindView(R.id.ll_shop)
    LinearLayout mLlShop;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;

    @BindView(R.id.iv_licese_left)
    ImageView mIvLiceseLeft;
    @BindView(R.id.iv_licese_right)
    ImageView mIvLicenseRight;
    @BindView(R.id.iv_id_left)
    ImageView mIvIdLeft;
    @BindView(R.id.iv_id_right)
    ImageView mIvIdRight;
    @BindView(R.id.iv_shop_left)
    ImageView mIvShopLeft;
    @BindView(R.id.iv_shop_right)
    ImageView mIvShopRight;
    @BindView(R.id.iv_agree_left)
    ImageView mIvAgreeLeft;
    @BindView(R.id.iv_envir_left)
    ImageView mIvEnvirLeft;

    @BindView(R.id.iv_licese_left_blank)
    ImageView mIvLiceseLeftBlank;
    @BindView(R.id.iv_licese_right_blank)
    ImageView mIvLicenseRightBlank;
    @BindView(R.id.iv_id_left_blank)
    ImageView mIvIdLeftBlank;
    @BindView(R.id.iv_id_right_blank)
    ImageView mIvIdRightBlank;
    @BindView(R.id.iv_shop_left_blank)
    ImageView mIvShopLeftBlank;
    @BindView(R.id.iv_shop_right_blank)
    ImageView mIvShopRightBlank;
    @BindView(R.id.iv_agree_left_blank)
    ImageView mIvAgreeLeftBlank;
    @BindView(R.id.iv_envir_left_blank)
    ImageView mIvEnvirLeftBlank;

    @BindView(R.id.iv_licese_left_load)
    ImageView mIvLiceseLeftLoad;
    @BindView(R.id.iv_licese_right_load)
    ImageView mIvLicenseRightLoad;
    @BindView(R.id.iv_id_left_load)
    ImageView mIvIdLeftLoad;
    @BindView(R.id.iv_id_right_load)
    ImageView mIvIdRightLoad;
    @BindView(R.id.iv_shop_left_load)
    ImageView mIvShopLeftLoad;
    @BindView(R.id.iv_shop_right_load)
    ImageView mIvShopRightLoad;
    @BindView(R.id.iv_agree_left_load)
    ImageView mIvAgreeLeftLoad;
    @BindView(R.id.iv_envir_left_load)
    ImageView mIvEnvirLeftLoad;

    /**
     * Set in onAttach by casting the context, so this fragment can only be hosted by
     * SKIntoActivity.
     */
    private SKIntoActivity mActivity;
    private SelectPicPopupWindow menuWindow;

    /**
     * Holds exactly eight entries after initViews, one per slot; entry i belongs to slot i + 1,
     * and its value stays empty until the server returns data or an upload succeeds.
     */
    private List<VoucherPhotoBean> mList = new ArrayList<>();

    //拍照
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending, so onRequestPermissionsResult can resume
     * the TakePhoto call that was waiting for it.
     */
    private InvokeParam invokeParam;
    /**
     * The slot (1 to 8) that the next picked image belongs to; it is set by onClick and read later
     * in takeSuccess, so it must not change between the tap and the result.
     */
    private int mType = 1;
    private boolean mIsOpen = false;//记录是否有银行开户许可证

    @Override
    public SKVoucherPresenter initPresenter() {
        return new SKVoucherPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_voucher;
    }
    /**
     * Fills the slots from the detail bean the activity already holds; doDetail returns early if
     * that bean is null.
     */
    @Override
    protected void autoRequest() {

        SKDetailBean bean = mActivity.getSKDetailBean();
        doDetail(bean);
    }

    @Override
    public void initViews() {
        //记录是否有银行开户许可证
        mIsOpen = mActivity.getOpen();
        if (mIsOpen) {
            mRlLinceseBank.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the other slots in the layout
            // do not shift.
            mRlLinceseBank.setVisibility(View.INVISIBLE);
        }
        // Marks the step as incomplete until checkContent passes after an upload.
        mActivity.setSelect(false);
        // Slot rows use a fixed 286:750 ratio against the screen width; for example, a 1080 px
        // wide screen gives 286 * 1080 / 750 = 411 px with integer division.
        int height = (286 * ScreenUtil.getScreenWidth(mActivity)) / 750;
        mLlLicense.getLayoutParams().height = height;
        mLlIdCard.getLayoutParams().height = height;
        mLlShop.getLayoutParams().height = height;
        mLlAgreement.getLayoutParams().height = height;

        // The position values 1 to 8 match the mType values set in onClick, and the keys match the
        // SKDetailVoucher fields that doDetail copies into value.
        mList.add(new VoucherPhotoBean(1, "businessLicense", ""));//营业执照
        mList.add(new VoucherPhotoBean(2, "bankOpenPermit", ""));//银行开户许可证
        mList.add(new VoucherPhotoBean(3, "legalPersonPositive", ""));
        mList.add(new VoucherPhotoBean(4, "legalPersonNegative", ""));
        mList.add(new VoucherPhotoBean(5, "doorPhoto", ""));
        mList.add(new VoucherPhotoBean(6, "businessPlacePhone", ""));
        mList.add(new VoucherPhotoBean(7, "subAgreement", ""));
        mList.add(new VoucherPhotoBean(8, "siteEnvironmentPhoto", ""));
        // One subscriber handles both the "next" request and refreshed detail data; its Disposable
        // is passed to addDisposable so the base class can release it.
        RxBus.getDefault()
                .toObservable()
                .subscribe(new RxBusSubscriber<Object>() {
                    @Override
                    protected void event(Object o) {
                        if (o instanceof SKNextEvent) {
                            doNext();
                        } else if (o instanceof SKDetailEvent) {
                            doDetail(((SKDetailEvent) o).bean);
                        }
                    }

                    @Override
                    protected void subscribe(Disposable s) {
                        addDisposable(s);
                    }
                });
    }

    /**
     * 验证上传的图片数据
     */
    private boolean checkUpload() {
        // Stops at the first missing photo and shows a message naming it, so the user fixes the
        // slots in list order.
        if (mList == null || mList.size() != 8) {
            Logger.i("-------数据错误");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(0).value)) {
            showMsg("请先上传营业执照");
            return false;
        }
        // The bank-permit slot is required only when the activity reports that the merchant has
        // one.
        if (mIsOpen) {
            if (TextUtils.isEmpty(mList.get(1).value)) {
                showMsg("请先上传银行开户证明");
                return false;
            }
        }
        if (TextUtils.isEmpty(mList.get(2).value)) {
            showMsg("请先上传身份证正面");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(3).value)) {
            showMsg("请先上传身份证反面");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(4).value)) {
            showMsg("请先上传店铺门头照片");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(5).value)) {
            showMsg("请先上传店内经营场所照片");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(6).value)) {
            showMsg("请先上传进件服务合作协议");
            return false;
        }
        if (TextUtils.isEmpty(mList.get(7).value)) {
            showMsg("请先上传场地环境照");
            return false;
        }
        return true;

    }

    /**
     * 检查内容
     */
    private boolean checkContent() {
        // Applies the same rules as checkUpload but shows no messages; its result only drives
        // mActivity.setSelect after each successful upload.
        if (mList.size() != 8) {
            return false;
        }
        for (int i = 0; i < mList.size(); i++) {
            VoucherPhotoBean bean = mList.get(i);
            // Position 2 is optional while mIsOpen is false; every other position must have a
            // non-empty value.
            if (bean.position == 2) {//银行开户许可证
                if (mIsOpen) {//记录是否有银行开户许可证
                    if (TextUtils.isEmpty(bean.value)) {
                        return false;
                    }
                }
            } else {
                if (TextUtils.isEmpty(bean.value)) {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * A visible load view means that slot's upload has not yet reported back, and doNext refuses
     * to submit while any of the eight is visible.
     */
    private boolean isLoading() {
        if (mIvLiceseLeftLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvLicenseRightLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvIdLeftLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvIdRightLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvShopLeftLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvShopRightLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvAgreeLeftLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (mIvEnvirLeftLoad.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * A null bean changes nothing, while a bean without a voucher still updates the bank-permit
     * row before returning.
     */
    private void doDetail(SKDetailBean bean) {
        if (bean == null) {
            return;
        }
        SKDetailVoucher voucher = bean.voucher;
        //记录是否有银行开户许可证
        mIsOpen = mActivity.getOpen();
        if (mIsOpen) {
            mRlLinceseBank.setVisibility(View.VISIBLE);
        } else {
            mRlLinceseBank.setVisibility(View.INVISIBLE);
        }
        if (voucher == null) {
            return;
        }
        // Loads each stored image into its slot with Glide; fields absent on the server side leave
        // their slot without an image.
        Glide.with(mActivity).load(voucher.businessLicense).into(mIvLiceseLeft);
        Glide.with(mActivity).load(voucher.bankOpenPermit).into(mIvLicenseRight);
        Glide.with(mActivity).load(voucher.legalPersonPositive).into(mIvIdLeft);
        Glide.with(mActivity).load(voucher.legalPersonNegative).into(mIvIdRight);
        Glide.with(mActivity).load(voucher.doorPhoto).into(mIvShopLeft);
        Glide.with(mActivity).load(voucher.businessPlacePhone).into(mIvShopRight);
        Glide.with(mActivity).load(voucher.subAgreement).into(mIvAgreeLeft);
        Glide.with(mActivity).load(voucher.siteEnvironmentPhoto).into(mIvEnvirLeft);
        // The size check skips the copy if this runs before initViews has filled mList; every
        // server value, including an empty one, overwrites the value an earlier upload stored.
        if (mList.size() == 8) {
            mList.get(0).value = voucher.businessLicense;
            mList.get(1).value = voucher.bankOpenPermit;
            mList.get(2).value = voucher.legalPersonPositive;
            mList.get(3).value = voucher.legalPersonNegative;
            mList.get(4).value = voucher.doorPhoto;
            mList.get(5).value = voucher.businessPlacePhone;
            mList.get(6).value = voucher.subAgreement;
            mList.get(7).value = voucher.siteEnvironmentPhoto;
        }

    }

    private void doNext() {

        // The event bus delivers SKNextEvent to every subscriber, so only the visible page acts on
        // it.
        if (getUserVisibleHint()) {
            if (isLoading()) {
                showMsg("请等待图片上传");
            } else {
                if (checkUpload()) {
                    // Sends all eight entries, including an empty bank-permit value when mIsOpen
                    // is false, together with the activity's sub id.
                    mPresenter.voucher(mActivity.getSubId(), mList);
                }
            }
        }
    }

    @Override
    public void voucherSuccess() {
        // On a successful submit the flow moves on to MainActivity.
        startActivity(new Intent(mActivity, MainActivity.class));
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler bound to this fragment, so
     * TakePhoto calls pass through invoke() for permission checks before they run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the original file path and the slot stored in mType; setLoadingStatus then shows
        // the preview and starts the upload.
        String path = result.getImage().getOriginalPath();
        setLoadingStatus(mType, true, path);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the result is WAIT, the call is held in invokeParam until the permission dialog
        // answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void takeCancel() {
        // Cancel and failure are only logged; the slot keeps its earlier image and value.
        Logger.e("take photo cancel");

    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.e("take photo error");
    }


    @OnClick({R.id.iv_licese_left, R.id.iv_licese_right, R.id.iv_id_left, R.id.iv_id_right, R.id.iv_shop_left, R.id.iv_shop_right, R.id.iv_agree_left, R.id.iv_envir_left})
    public void onClick(View view) {
        // Unmatched ids leave mType at its previous value, but the annotation binds only the eight
        // slot views listed above.
        switch (view.getId()) {
            case R.id.iv_licese_left://营业执照
                mType = 1;
                break;
            case R.id.iv_licese_right://银行开户许可证
                mType = 2;
                break;
            case R.id.iv_id_left://身份证正面
                mType = 3;
                break;
            case R.id.iv_id_right://身份证反面
                mType = 4;
                break;
            case R.id.iv_shop_left://店铺门头照片
                mType = 5;
                break;
            case R.id.iv_shop_right://店内经营场所照片
                mType = 6;
                break;
            case R.id.iv_agree_left://进件服务合作协议
                mType = 7;
                break;
            case R.id.iv_envir_left://场地环境照
                mType = 8;
                break;
        }
        // A tap on the bank-permit slot is ignored unless the merchant has that permit.
        if (mType != 2 || mIsOpen) {
            selectedImage();
        }

    }

    private void selectedImage() {
        // A new popup is built for every tap, and itemsOnClick dismisses it before starting a
        // picker.
        menuWindow = new SelectPicPopupWindow(mActivity, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(mActivity.findViewById(R.id.tv_next), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 为弹出窗口选择图片事件定义监听器
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Each of the two popup buttons starts one of the two image sources; any other id just
        // closes the popup.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo: {
                    pickImage();
                    break;

                }
                case R.id.btn_pick_photo: {
                    takeImage();
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Called with loading true to preview a local file and start its upload, and again with
     * loading false from the upload callbacks to clear the spinner, re-enable the slot and show
     * the final image.
     */
    private void setLoadingStatus(int type, boolean loading, String picPath) {
        boolean isShouldWater = true;//是否加图片水印
        String path = picPath;
        //1:营业执照;2:银行开户许可证;3:身份证正面;4:身份证背面;5:门头照片;6:店内经营场所照片;7:进件服务合作协议;8:场地环境照
        if (type == 1) {//营业执照
            ViewLoadingUtil.setLoadingStatus(loading, mIvLiceseLeftLoad);
            mIvLiceseLeftBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            // The slot is disabled while loading, so it cannot be tapped again until its upload
            // reports back.
            mIvLiceseLeft.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvLiceseLeft);
        } else if (type == 2) {//银行开户许可证
            ViewLoadingUtil.setLoadingStatus(loading, mIvLicenseRightLoad);
            mIvLicenseRightBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvLicenseRight.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvLicenseRight);
        } else if (type == 3) {//身份证正面
            ViewLoadingUtil.setLoadingStatus(loading, mIvIdLeftLoad);
            mIvIdLeftBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvIdLeft.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvIdLeft);
        } else if (type == 4) {//身份证反面
            ViewLoadingUtil.setLoadingStatus(loading, mIvIdRightLoad);
            mIvIdRightBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvIdRight.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvIdRight);
        } else if (type == 5) {//门头照片
            ViewLoadingUtil.setLoadingStatus(loading, mIvShopLeftLoad);
            mIvShopLeftBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvShopLeft.setEnabled(!loading);
            // Slots 5 and 6 are the only ones uploaded without the security variant; every other
            // slot sets isShouldWater to true.
            isShouldWater = false;
            Glide.with(mActivity).load(path).into(mIvShopLeft);
        } else if (type == 6) {//店内经营场所照片
            ViewLoadingUtil.setLoadingStatus(loading, mIvShopRightLoad);
            mIvShopRightBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvShopRight.setEnabled(!loading);
            isShouldWater = false;
            Glide.with(mActivity).load(path).into(mIvShopRight);
        } else if (type == 7) {//进件服务合作协议
            ViewLoadingUtil.setLoadingStatus(loading, mIvAgreeLeftLoad);
            mIvAgreeLeftBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvAgreeLeft.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvAgreeLeft);
        } else if (type == 8) {//场地环境照
            ViewLoadingUtil.setLoadingStatus(loading, mIvEnvirLeftLoad);
            mIvEnvirLeftBlank.setVisibility(loading ? View.VISIBLE : View.GONE);
            mIvEnvirLeft.setEnabled(!loading);
            isShouldWater = true;
            Glide.with(mActivity).load(path).into(mIvEnvirLeft);
        }

        // Only the first call starts an upload; the callbacks pass loading false, which prevents a
        // second upload for the same slot.
        if (loading && !TextUtils.isEmpty(picPath)) {
            new UpLoadImage(type, isShouldWater, picPath, new LoadingListener() {
                @Override
                public void failure(int type, String path) {
                    setLoadingStatus(type, false, null);
                }

                @Override
                public void success(int type, String path) {
                    // Stores the returned object key; for example, type 3 writes index 2, the
                    // legalPersonPositive entry.
                    mList.get(type - 1).value = path;
                    // The view is reloaded from the returned key with an OSS resize parameter that
                    // scales the image to 500 px high, while mList keeps the plain key that is
                    // submitted.
                    setLoadingStatus(type, false, path + "?x-oss-process=image/resize,h_500");
                    // Re-checks all slots after each success so the activity can update its "next"
                    // state.
                    mActivity.setSelect(checkContent());
                }
            }).startUpload();
        }
    }

    /**
     * 图片上传接口
     */
    public interface LoadingListener {
        void success(int type, String path);

        void failure(int type, String message);
    }


    /**
     * 上传图片
     */
    class UpLoadImage {

        private int type;
        private boolean water;
        private String picturePath;
        private LoadingListener listener;

        /**
         * The parameter named one becomes the water flag, which chooses the upload method in
         * startUpload.
         */
        public UpLoadImage(int type, boolean one, String picturePath, LoadingListener listener) {
            this.type = type;
            this.water = one;
            this.listener = listener;
            this.picturePath = picturePath;
        }

        void startUpload() {
            // Only the upload callbacks and downloadFail report to the listener; progress and
            // downloadComplete are ignored.
            IUIDisplayerListener uiDisplayerListener = new IUIDisplayerListener() {
                @Override
                public void updateProgress(int i) {
                }

                @Override
                public void downloadComplete(Bitmap bitmap) {

                }

                @Override
                public void downloadFail(String s) {
                    Logger.i("upload_download_failure:  " + s);
                    // A download failure is reported to the listener in the same way as an upload
                    // failure.
                    listener.failure(type, s);
                }

                @Override
                public void uploadComplete(String objectKey) {
                    Logger.i("upload_success:  " + objectKey + "\n" + "businessTypesStr:   " + type);
                    // The objectKey passed here is what ends up in mList and, with the resize
                    // suffix, in the slot's image.
                    listener.success(type, objectKey);
                }

                @Override
                public void uploadFail(String s) {
                    Logger.i("upload_failure:  " + s + "\n" + "businessTypesStr:   " + type);
                    listener.failure(type, s);
                }
            };
            // The service is obtained with this upload's callbacks, and the water flag picks
            // asyncPutSecurityImage or asyncPutImage for the local file.
            MImageService imageService = MImageService.getInstance(uiDisplayerListener);
            if (water) {
                imageService.asyncPutSecurityImage(picturePath);
            } else {
                imageService.asyncPutImage(picturePath);
            }


        }


    }


    private void pickImage() {
        // A timestamped file name under APP_PATH, with the folder created if it is missing.
        final File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(mActivity.getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);//是否使用TakePhoto自带的截图功能，而不使用第三方
        // The gallery pick takes no target file, and its result reaches takeSuccess through
        // onActivityResult.
        getTakePhoto().onPickFromGallery();//从相册选择图片

    }

    /**
     * 拍照获取图片
     */
    private void takeImage() {

        // The camera needs a target file, so one is created under APP_PATH and passed as a file
        // Uri to onPickFromCapture.
        final File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        //获取照片的路径，不然是获取不到的
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(mActivity.getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);//是否使用TakePhoto自带的截图功能，而不使用第三方
        getTakePhoto().onPickFromCapture(imageUri);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SKIntoActivity) context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(mActivity, type, invokeParam, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto handle its own request codes first; it reports results through
        // takeSuccess, takeCancel or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels work held by ViewLoadingUtil when the views are torn down.
        ViewLoadingUtil.cancle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mActivity != null) {
                mIsOpen = mActivity.getOpen();
                if (mRlLinceseBank != null) {
                    if (mIsOpen) {
                        mRlLinceseBank.setVisibility(View.VISIBLE);
                    } else {
                        mRlLinceseBank.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
