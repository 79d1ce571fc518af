/*
 * Lets the user supply three identity images (card front, card back and a photo holding the card),
 * uploads each one as soon as it is picked, and submits the three returned keys through the
 * presenter. A tap on a slot's label opens a picker popup and records the slot in mWhich;
 * TakePhoto then returns the chosen file to takeSuccess, which previews it, locks the slot and
 * starts an upload whose callback stores the key and unlocks the slot again. A visible grey
 * overlay marks an upload in progress and blocks submission. When started with the AGAIN extra,
 * earlier keys are fetched and shown first. TakePhoto calls pass through invoke() for runtime
 * permission checks, and activity and permission results must be forwarded to it.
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
import com.zj.model.bean.YouAgainDataBean;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.YouUpImagePersonalPresenter;
import com.zj.presenter.contract.YouUpImagePersonalContract;
import com.zj.utils.PreUtil;
import com.zj.utils.ViewLoadingUtil;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import java.io.File;

/**
 * Implements the contract's view callbacks for the presenter, TakePhoto's result listener, and
 * InvokeListener so that TakePhoto's permission proxy can ask this activity before each call.
 */
public class YouUpImagePersonalActivity extends BaseActivity<YouUpImagePersonalPresenter> implements YouUpImagePersonalContract.View
        , TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Pending TakePhoto call saved by invoke() while a permission request is outstanding;
     * onRequestPermissionsResult hands it back to PermissionManager to resume or drop.
     */
    private InvokeParam invokeParam;

    /***
     * 选择图片的弹出框
     */
    SelectPicPopupWindow selectPicPopupWindow;
    /**
     * 拍照或选取的本地图片路径
     **/
    private String mHandPath;
    /**
     * Local path of the picked card-front image. Only takeSuccess sets it, so toShowImage can
     * enlarge a slot only after a local pick, not for images restored by getAgainDataShow.
     */
    private String mHandForntPath;
    /**
     * Local path of the picked card-back image, following the same rules as mHandForntPath.
     */
    private String mHandTailsPath;
    /**
     * 需要提交的手持身份证
     **/
    private String mSubmitHandsCard;
    /**
     * 需要提交的身份证正面
     **/
    private String mSubmitHandForntCard;
    /**
     * 需要提交的身份证反面
     **/
    private String mSubmitHandTailsCard;
    @BindView(R.id.iv_preview_hand_card)
    ImageView mIvPreviewHandCard;
    @BindView(R.id.iv_preview_hand_front_card)
    ImageView mIvPreviewHandFrontCard;
    @BindView(R.id.iv_preview_hand_tails_card)
    ImageView mIvPreviewHandTailsCard;
    /**
     * Grey overlays over each slot; VISIBLE means that slot's upload has not reported back yet,
     * which onViewClicked checks before submitting.
     */
    @BindView(R.id.hand_tails_card_gary)
    View mHandTailsCardGary;
    @BindView(R.id.hand_front_card_gary)
    View mHandFrontCardGary;
    @BindView(R.id.hand_card_gary)
    View mHandCardGary;
    @BindView(R.id.tv_hand_card_front_bg)
    TextView mTvHandCardFrontBg;
    @BindView(R.id.tv_hand_front_card_front_bg)
    TextView mTvHandFrontCardFrontBg;
    @BindView(R.id.tv_hand_tails_card_front_bg)
    TextView mTvHandTailsCardFrontBg;
    @BindView(R.id.tv_hand_loading)
    ImageView mTvHandLoading;
    @BindView(R.id.tv_hand_front_loading)
    ImageView mTvHandFrontLoading;
    @BindView(R.id.tv_hand_tails_loading)
    ImageView mTvHandTailsLoading;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * 区分点击的位置
     ***/
    private int mWhich = -1;
    /**
     * Created lazily by getTakePhoto and then reused, so gallery, capture and activity results all
     * go to the same instance.
     */
    private TakePhoto takePhoto;

    /**
     * True from the first onResume until onDestroy; upload callbacks check it so they never touch
     * the views or fields of a destroyed screen. It starts false, so callbacks arriving before
     * onResume are ignored as well.
     */
    private boolean mIsAlive = false;

    @Override
    protected YouUpImagePersonalPresenter initPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so later calls in this class
        // can use the field directly.
        mPresenter = new YouUpImagePersonalPresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_upimage_presonal;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.personal_prove));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.commit));
        // Only a resubmission, flagged by the boolean AGAIN extra (default false), preloads
        // earlier images.
        if (getIntent().getBooleanExtra("AGAIN",false)){
            againConfirm();
        }
    }

    /****
     * 重新提交页面显示数据
     ***/
    private void againConfirm() {
        // The phone number is read from preferences under aline_phone; the presenter answers
        // through getAgainDataShow.
        String aline_phone = PreUtil.getString(this, "aline_phone");
        mPresenter.againDataShow(aline_phone);
    }

    @Override
    public void getAgainDataShow(YouAgainDataBean bean) {
        // A null bean leaves all three slots empty. Each non-empty URL becomes the value to
        // submit, so an unchanged slot is resubmitted as is. Its preview is loaded with a query
        // suffix that requests a copy resized to a height of 500 px.
        if (bean != null) {
            YouAgainDataBean.AttestationForPersonBean attestationForPerson = bean.attestationForPerson;
            String frontCard = attestationForPerson.frontCard;
            if (!TextUtils.isEmpty(frontCard)) {
                mSubmitHandForntCard = frontCard;
                Glide.with(this).load(frontCard + "?x-oss-process=image/resize,h_500").into(mIvPreviewHandFrontCard);
            }
            String reverseCard = attestationForPerson.reverseCard;
            if (!TextUtils.isEmpty(reverseCard)) {
                mSubmitHandTailsCard = reverseCard;
                Glide.with(this).load(reverseCard + "?x-oss-process=image/resize,h_500").into(mIvPreviewHandTailsCard);
            }
            String handCard = attestationForPerson.handCard;
            if (!TextUtils.isEmpty(handCard)) {
                mSubmitHandsCard = handCard;
                Glide.with(this).load(handCard + "?x-oss-process=image/resize,h_500").into(mIvPreviewHandCard);
            }
        }
    }

    /***显示手持身份证上传圈圈****/
    private void showHandCardStart(boolean show) {
        // Toggles the hand-held slot between uploading and idle. While showing, the spinner
        // animates, the grey overlay covers the slot, and both its label and its preview ignore
        // taps, so no second pick or enlarge can start mid-upload. Hiding reverses every step.
        if (show) {
            mTvHandLoading.setVisibility(View.VISIBLE);
            ViewLoadingUtil.showLoading(mTvHandLoading);
            mHandCardGary.setVisibility(View.VISIBLE);
            mTvHandCardFrontBg.setEnabled(false);
            mIvPreviewHandCard.setEnabled(false);
        } else {
            mTvHandLoading.setVisibility(View.GONE);
            ViewLoadingUtil.stopLoading(mTvHandLoading);
            mHandCardGary.setVisibility(View.GONE);
            mTvHandCardFrontBg.setEnabled(true);
            mIvPreviewHandCard.setEnabled(true);
        }
    }

    /***身份证正面****/
    private void showHandFrontStart(boolean show) {
        // Same toggle as showHandCardStart, for the card-front slot.
        if (show) {
            mTvHandFrontLoading.setVisibility(View.VISIBLE);
            ViewLoadingUtil.showLoading(mTvHandFrontLoading);
            mHandFrontCardGary.setVisibility(View.VISIBLE);
            mTvHandFrontCardFrontBg.setEnabled(false);
            mIvPreviewHandFrontCard.setEnabled(false);
        } else {
            mTvHandFrontLoading.setVisibility(View.GONE);
            ViewLoadingUtil.stopLoading(mTvHandFrontLoading);
            mHandFrontCardGary.setVisibility(View.GONE);
            mTvHandFrontCardFrontBg.setEnabled(true);
            mIvPreviewHandFrontCard.setEnabled(true);
        }
    }

    /***身份证反面****/
    private void showHandTailsStart(boolean show) {
        // Same toggle as showHandCardStart, for the card-back slot.
        if (show) {
            mTvHandTailsLoading.setVisibility(View.VISIBLE);
            ViewLoadingUtil.showLoading(mTvHandTailsLoading);
            mHandTailsCardGary.setVisibility(View.VISIBLE);
            mTvHandTailsCardFrontBg.setEnabled(false);
            mIvPreviewHandTailsCard.setEnabled(false);
        } else {
            mTvHandTailsLoading.setVisibility(View.GONE);
            ViewLoadingUtil.stopLoading(mTvHandTailsLoading);
            mHandTailsCardGary.setVisibility(View.GONE);
            mTvHandTailsCardFrontBg.setEnabled(true);
            mIvPreviewHandTailsCard.setEnabled(true);
        }
    }


    @OnClick({R.id.iv_preview_hand_tails_card, R.id.iv_preview_hand_front_card, R.id.iv_preview_hand_card
            , R.id.tv_next, R.id.tv_hand_card_front_bg, R.id.tv_hand_front_card_front_bg, R.id.tv_hand_tails_card_front_bg})
    public void onViewClicked(View view) {
        // Preview taps map to slot codes 1 for front, 2 for back and 3 for hand-held, matching the
        // mWhich values that takeSuccess switches on.
        switch (view.getId()) {
            case R.id.iv_preview_hand_tails_card:
                toShowImage(2, view);
                break;
            case R.id.iv_preview_hand_front_card:
                toShowImage(1, view);
                break;
            case R.id.iv_preview_hand_card:
                toShowImage(3, view);
                break;
            case R.id.tv_next:
                // A visible overlay means that slot's upload has not finished, so its submit field
                // may still be null or hold the previous key.
                if (mHandCardGary.getVisibility() == View.VISIBLE || mHandFrontCardGary.getVisibility() == View.VISIBLE
                        || mHandTailsCardGary.getVisibility() == View.VISIBLE) {
                    showMsg("请等待图片上传");
                    return;
                }
                String aline_phone = PreUtil.getString(this,"aline_phone");
                // Argument order is front, hand-held, back, then the stored phone number; slots
                // never filled are passed as null.
                mPresenter.submit(mSubmitHandForntCard,mSubmitHandsCard,mSubmitHandTailsCard,aline_phone);
                break;
            case R.id.tv_hand_card_front_bg:
                // mWhich is set after the popup opens, which still comes before any result because
                // the popup only waits for a tap.
                selectedImage();
                mWhich = 3;
                break;
            case R.id.tv_hand_front_card_front_bg:
                selectedImage();
                mWhich = 1;
                break;
            case R.id.tv_hand_tails_card_front_bg:
                selectedImage();
                mWhich = 2;
                break;
        }
    }

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, which routes each call through
     * invoke() for a permission check before running it.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Opens the gallery through TakePhoto; the chosen image comes back to takeSuccess once
     * onActivityResult forwards the result.
     */
    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        //裁剪参数  设置是否裁剪 是否按照指定比例裁剪
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromGallery();
    }

    private void selectedImage() {
        //实例化选择图片的弹出框
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        selectPicPopupWindow.showAtLocation(YouUpImagePersonalActivity.this.findViewById(R.id.tv_next),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Popup button listener: dismisses the popup first, then starts camera capture or a gallery
     * pick according to the button id; any other id only closes it.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            //为确认弹出框定义的点击监听
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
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

    /**
     * Captures into a new file under ApiConstants.APP_PATH, named by System.currentTimeMillis()
     * plus .jpg; the parent folder is created if missing so the capture has a place to write.
     */
    private void takeImage() {
        File file = new File(ApiConstants.APP_PATH, String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        //裁剪参数  设置是否裁剪 是否按照指定比例裁剪
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * Opens ShowImageActivity with the slot's local path; when the slot has no local path, it
     * returns without doing anything.
     */
    private void toShowImage(int position, View view) {
        String path = "";
        switch (position) {
            case 1:
                if (mHandForntPath != null && !TextUtils.isEmpty(mHandForntPath)) {
                    path = mHandForntPath;
                }
                break;
            case 2:
                if (mHandTailsPath != null && !TextUtils.isEmpty(mHandTailsPath)) {
                    path = mHandTailsPath;
                }
                break;
            case 3:
                if (mHandPath != null && !TextUtils.isEmpty(mHandPath)) {
                    path = mHandPath;
                }
                break;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 跳转到大图界面
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("image", path);
        // Scene transitions need API 21 or later, so older devices get a plain start; the shared
        // view is matched by the name transitionImg.
        if (Build.VERSION.SDK_INT > 20) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, view, "transitionImg");
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /*****
     * 手持身份证图片上传
     *****/
    public void UpAvatarHandCardPicWater(String path) {
        // Callbacks for the hand-held upload. An upload failure or a download failure both show a
        // message and unlock the slot. Success stores the returned key for submission and reloads
        // the preview from it with the 500 px resize suffix.
        IUIDisplayerListener uiDisplayer = new IUIDisplayerListener() {
            @Override
            public void updateProgress(int percent) {
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------手持身份证图片上传失败" + errorMsg);
                if (mIsAlive) {
                    showMsg("手持身份证上传失败");
                    showHandCardStart(false);
                }
            }

            @Override
            public void uploadComplete(String key) {
                Log.d("test", "------------手持身份证图片上传成功" + key);
                if (mIsAlive) {
                    mSubmitHandsCard = key;
                    showHandCardStart(false);
                    Glide.with(YouUpImagePersonalActivity.this).load(mSubmitHandsCard + "?x-oss-process=image/resize,h_500")
                            .into(mIvPreviewHandCard);
                }
            }

            @Override
            public void downloadFail(String errorMsg) {
                if (mIsAlive) {
                    showMsg("手持身份证上传失败");
                    showHandCardStart(false);
                }
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {
            }
        };
        // Starts the asynchronous upload of the local file; its outcome arrives only through
        // uiDisplayer.
        MImageService.getInstance(uiDisplayer).asyncPutSecurityImage(path);
    }

    /****
     * 身份证正面
     ****/
    public void UpAvatarHandFrontPicWater(String path) {
        // Same callbacks as the hand-held upload, writing mSubmitHandForntCard and unlocking the
        // card-front slot.
        IUIDisplayerListener uiDisplayer = new IUIDisplayerListener() {
            @Override
            public void updateProgress(int percent) {
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------身份证正面上传失败" + errorMsg);
                if (mIsAlive) {
                    showMsg("身份证正面上传失败");
                    showHandFrontStart(false);
                }
            }

            @Override
            public void uploadComplete(String key) {
                Log.d("test", "------------身份证正面上传成功" + key);
                if (mIsAlive) {
                    mSubmitHandForntCard = key;
                    showHandFrontStart(false);
                    Glide.with(YouUpImagePersonalActivity.this).load(mSubmitHandForntCard + "?x-oss-process=image/resize,h_500")
                            .into(mIvPreviewHandFrontCard);
                }
            }

            @Override
            public void downloadFail(String errorMsg) {
                if (mIsAlive) {
                    showMsg("身份证正面上传失败");
                    showHandFrontStart(false);
                }
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {
            }
        };
        MImageService.getInstance(uiDisplayer).asyncPutSecurityImage(path);
    }

    /***
     * 身份证反面
     ***/
    public void UpAvatarHandTailsPicWater(String path) {
        // Same callbacks as the hand-held upload, writing mSubmitHandTailsCard and unlocking the
        // card-back slot.
        IUIDisplayerListener uiDisplayer = new IUIDisplayerListener() {
            @Override
            public void updateProgress(int percent) {
            }

            @Override
            public void uploadFail(String errorMsg) {
                Log.d("test", "------------身份证反面上传失败" + errorMsg);
                if (mIsAlive) {
                    showMsg("身份证反面上传失败");
                    showHandTailsStart(false);
                }
            }

            @Override
            public void uploadComplete(String key) {
                Log.d("test", "------------身份证反面上传成功" + key);
                if (mIsAlive) {
                    mSubmitHandTailsCard = key;
                    showHandTailsStart(false);
                    Glide.with(YouUpImagePersonalActivity.this).load(mSubmitHandTailsCard + "?x-oss-process=image/resize,h_500")
                            .into(mIvPreviewHandTailsCard);
                }
            }

            @Override
            public void downloadFail(String errorMsg) {
                if (mIsAlive) {
                    showMsg("身份证反面上传失败");
                    showHandTailsStart(false);
                }
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {
            }
        };
        MImageService.getInstance(uiDisplayer).asyncPutSecurityImage(path);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Opens the gate that the upload callbacks check.
        mIsAlive = true;
    }

    @Override
    protected void onDestroy() {
        // Stops the loading animations and closes the gate before the views go away, so late
        // upload callbacks change nothing.
        ViewLoadingUtil.cancle();
        mIsAlive = false;
        super.onDestroy();
    }

    @Override
    public void takeSuccess(TResult result) {
        // mWhich picks the slot; at its initial value of -1 no case matches and the result is
        // dropped. Each case stores the original local path, previews it at once, locks the slot,
        // then uploads that file.
        switch (mWhich) {
            case 3:
                mHandPath = result.getImage().getOriginalPath();
                Glide.with(this).load(mHandPath).into(mIvPreviewHandCard);
                showHandCardStart(true);
                UpAvatarHandCardPicWater(mHandPath);
                break;
            case 1:
                mHandForntPath = result.getImage().getOriginalPath();
                Glide.with(this).load(mHandForntPath).into(mIvPreviewHandFrontCard);
                showHandFrontStart(true);
                UpAvatarHandFrontPicWater(mHandForntPath);
                break;
            case 2:
                mHandTailsPath = result.getImage().getOriginalPath();
                Glide.with(this).load(mHandTailsPath).into(mIvPreviewHandTailsCard);
                showHandTailsStart(true);
                UpAvatarHandTailsPicWater(mHandTailsPath);
                break;
        }
    }

    /**
     * Failure and cancel leave every slot as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first so it can turn it into takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the raw grant arrays into a permission type, then resumes or
        // abandons the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method TakePhoto is about to run; WAIT means a
        // request was raised, so the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void succuss() {
        // Closes this screen and opens MainActivity.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
