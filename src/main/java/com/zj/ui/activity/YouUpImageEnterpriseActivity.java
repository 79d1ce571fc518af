/*
 * Collects four images (business licence, ID card front, ID card back and a hand-held ID photo),
 * uploads each one and submits the returned references through the presenter. Clicking a slot's
 * background records the slot number in mWhich and opens a camera-or-gallery popup. TakePhoto then
 * delivers the picture to takeSuccess, which previews the local file, locks the slot and starts
 * that slot's upload. When an upload completes, the returned reference becomes the value submitted
 * for that slot and the preview reloads from it. Started with the AGAIN extra, the screen asks the
 * presenter for previously saved images and uses them to prefill both the submit fields and the
 * previews.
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
import com.zj.presenter.YouUpImageEnterprisePresenter;
import com.zj.presenter.contract.YouUpImageEnterpriseContract;
import com.zj.utils.PreUtil;
import com.zj.utils.ViewLoadingUtil;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import java.io.File;

public class YouUpImageEnterpriseActivity extends BaseActivity<YouUpImageEnterprisePresenter> implements YouUpImageEnterpriseContract.View, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_hand_loading)
    ImageView mTvHandLoading;
    @BindView(R.id.hand_card_gary)
    View mHandCardGary;
    @BindView(R.id.iv_preview_hand_card)
    ImageView mIvPreviewHandCard;
    @BindView(R.id.tv_hand_card_front_bg)
    TextView mTvHandCardFrontBg;
    @BindView(R.id.tv_hand_front_loading)
    ImageView mTvHandFrontLoading;
    @BindView(R.id.hand_front_card_gary)
    View mHandFrontCardGary;
    @BindView(R.id.iv_preview_hand_front_card)
    ImageView mIvPreviewHandFrontCard;
    @BindView(R.id.tv_hand_front_card_front_bg)
    TextView mTvHandFrontCardFrontBg;
    @BindView(R.id.tv_hand_tails_loading)
    ImageView mTvHandTailsLoading;
    @BindView(R.id.hand_tails_card_gary)
    View mHandTailsCardGary;
    @BindView(R.id.iv_preview_hand_tails_card)
    ImageView mIvPreviewHandTailsCard;
    @BindView(R.id.tv_hand_tails_card_front_bg)
    TextView mTvHandTailsCardFrontBg;
    @BindView(R.id.tv_open_shop_card_loading)
    ImageView mTvOpenShopCardLoading;
    @BindView(R.id.open_shop_card_gary)
    View mOpenShopCardGary;
    @BindView(R.id.iv_preview_open_shop_card)
    ImageView mIvPreviewOpenShopCard;
    @BindView(R.id.tv_open_shop_card_bg)
    TextView mTvOpenShopCardBg;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Local file paths of the last image picked for each slot. Only these feed the full-screen
     * viewer in toShowImage, so images restored by getAgainDataShow cannot be opened there until
     * they are picked again.
     */
    private String mOpenShopPath;
    private String mHandForntPath;
    private String mHandTailsPath;
    private String mHandPath;
    /**
     * Slot chosen by the last background click: 1 is the ID front, 2 the ID back, 3 the hand-held
     * ID and 4 the business licence. It stays -1 until the first click, and in that state
     * takeSuccess ignores any result.
     */
    private int mWhich = -1;

    /**
     * References returned by the uploads, or restored by getAgainDataShow, that are passed to
     * submit. A slot that is never filled stays null.
     */
    private String mSubmitOpenShop;
    private String mSubmitHandForntCard;
    private String mSubmitHandTailsCard;
    private String mSubmitHandsCard;

    /**
     * Created lazily by getTakePhoto, so code should go through that accessor rather than read
     * this field directly.
     */
    private TakePhoto takePhoto;

    /**
     * Call held while TakePhoto waits for a runtime permission answer; onRequestPermissionsResult
     * hands it back to PermissionManager.
     */
    private InvokeParam invokeParam;

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.enterprise_prove));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.commit));
        // AGAIN set to true means a resubmission, so the previously stored images are fetched and
        // shown.
        boolean mChoose = getIntent().getBooleanExtra("AGAIN", false);
        if (mChoose) againConfirm();
    }

    private void againConfirm() {
        // The phone number saved in preferences under aline_phone identifies the account to the
        // presenter; the submit click reads the same key.
        String phone = PreUtil.getString(this, "aline_phone");
        mPresenter.againDataShow(phone);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The TakePhoto proxy calls this before each operation. When the check returns WAIT, the
        // parameters are kept so the operation can be resumed once the permission dialog is
        // answered.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        // The proxy is built once so that every TakePhoto call passes through invoke for its
        // permission check. The activity serves as both the context and the TakeResultListener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so that camera and gallery results reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the loading animations started by the show*Start helpers before the activity is
        // torn down.
        ViewLoadingUtil.cancle();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's answer into a permission type and lets TakePhoto continue or drop the
        // stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.tv_hand_card_front_bg,
            R.id.iv_preview_hand_card,
            R.id.tv_hand_front_card_front_bg,
            R.id.iv_preview_hand_front_card,
            R.id.tv_hand_tails_card_front_bg,
            R.id.iv_preview_hand_tails_card,
            R.id.tv_next,
            R.id.tv_open_shop_card_bg,
            R.id.iv_preview_open_shop_card
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hand_card_front_bg:
                // The popup is shown before mWhich is set. This still works because the user's
                // choice and the picture result arrive later, after the assignment.
                selectedImage();
                mWhich = 3;
                break;
            case R.id.iv_preview_hand_card://点击查看大图
                toShowImage(3, view);
                break;
            case R.id.tv_hand_front_card_front_bg:
                selectedImage();
                mWhich = 1;
                break;
            case R.id.iv_preview_hand_front_card://点击查看大图
                toShowImage(1, view);
                break;
            case R.id.tv_hand_tails_card_front_bg:
                selectedImage();
                mWhich = 2;
                break;
            case R.id.iv_preview_hand_tails_card://点击查看大图
                toShowImage(2, view);
                break;
            case R.id.tv_next:
                // Submits whatever is currently held, including null for slots that were never
                // uploaded. Note the argument order: the hand-held reference comes before the ID
                // back reference.
                String phone = PreUtil.getString(this, "aline_phone");
                mPresenter.submit(mSubmitOpenShop, mSubmitHandForntCard, mSubmitHandsCard, mSubmitHandTailsCard, phone);
                break;
            case R.id.tv_open_shop_card_bg:
                selectedImage();
                mWhich = 4;
                break;
            case R.id.iv_preview_open_shop_card://点击查看大图
                toShowImage(4, view);
                break;
        }
    }

    /**
     * Maps the slot number to its local path. For example, i = 2 with mHandTailsPath null leaves
     * path empty, and the method returns without opening anything.
     */
    private void toShowImage(int i, View view) {
        String path = "";
        switch (i) {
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
            case 4:
                if (mOpenShopPath != null && !TextUtils.isEmpty(mOpenShopPath)) {
                    path = mOpenShopPath;
                }
                break;
        }
        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent(this, ShowImageActivity.class);
        // The viewer receives the local path under the extra key "image".
        intent.putExtra("image", path);
        //兼容android 21以下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The shared-element transition named transitionImg needs API 21 or higher; older
            // devices get a plain start.
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view, "transitionImg").toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void getAgainDataShow(YouAgainDataBean bean) {
        // Only non-empty stored values overwrite a slot, so any slot missing from the saved data
        // keeps its current state. Stored values become submit references directly, without being
        // uploaded again.
        if (bean != null) {
            YouAgainDataBean.AttestationForCompanyBean attestationForCompany = bean.attestationForCompany;
            String businessLicense = attestationForCompany.businessLicense;//营业执照
            if (!TextUtils.isEmpty(businessLicense)) {
                mSubmitOpenShop = businessLicense;
                // The appended resize query asks for a rendition with h_500 instead of the full
                // image; every post-upload preview uses the same suffix.
                Glide.with(this)
                        .load(businessLicense + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewOpenShopCard);
            }

            String frontCard = attestationForCompany.frontCard;//法人身份证正面
            if (!TextUtils.isEmpty(frontCard)) {
                mSubmitHandForntCard = frontCard;
                Glide.with(this)
                        .load(frontCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandFrontCard);
            }

            String reverseCard = attestationForCompany.reverseCard;//法人身份证反面
            if (!TextUtils.isEmpty(reverseCard)) {
                mSubmitHandTailsCard = reverseCard;
                Glide.with(this)
                        .load(reverseCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandTailsCard);
            }

            String handCard = attestationForCompany.handCard;//手持身份证
            if (!TextUtils.isEmpty(handCard)) {
                mSubmitHandsCard = handCard;
                Glide.with(this)
                        .load(handCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandCard);
            }
        }
    }

    @Override
    public void succuss() {
        // Closes this screen and opens the main screen once the presenter reports a successful
        // submit.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected YouUpImageEnterprisePresenter initPresenter() {
        // The presenter receives this activity as its view and reports back through
        // getAgainDataShow and succuss.
        mPresenter = new YouUpImageEnterprisePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_upimage_enterprise;
    }

    private void selectedImage() {
        // 实例化SelectPicPopupWindow
        selectPicPopup = new SelectPicPopupWindow(YouUpImageEnterpriseActivity.this, itemsOnClick);
        // The popup is anchored at the bottom centre of the window; tv_next serves only as the
        // parent view for placement.
        selectPicPopup.showAtLocation(findViewById(R.id.tv_next), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses the popup first, then starts capture for btn_pick_photo or a gallery pick for
     * btn_take_photo. Any other id just closes the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            selectPicPopup.dismiss();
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
     * A new popup is created on every selectedImage call; itemsOnClick dismisses the most recent
     * one.
     */
    SelectPicPopupWindow selectPicPopup;

    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUrl = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        // A gallery pick needs no output file. The chosen image comes back through
        // onActivityResult to takeSuccess.
        getTakePhoto().onPickFromGallery();//调用相册
    }

    private void takeImage() {
        // A timestamp file name gives each capture a new file under APP_PATH.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        // Parent directories are created first so the camera has a location it can write the file
        // to.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUrl = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        // The capture is written to imageUrl, and the result arrives in takeSuccess via
        // onActivityResult.
        getTakePhoto().onPickFromCapture(imageUrl);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each case follows the same order: store the original path, preview the local file, lock
        // the slot with show*Start(true), then start the upload. The lock is released by the
        // upload callbacks, not here.
        switch (mWhich) {
            case 1://身份证正面
                mHandForntPath = result.getImage().getOriginalPath();// 图片路径
                Glide.with(this)
                        .load(mHandForntPath)
                        .into(mIvPreviewHandFrontCard);
                showHandFrontStart(true);
                UpAvatarHandFrontPicWater(mHandForntPath);
                break;
            case 2://身份证反面
                mHandTailsPath = result.getImage().getOriginalPath();// 图片路径
                Glide.with(this)
                        .load(mHandTailsPath)
                        .into(mIvPreviewHandTailsCard);
                showHandTailsStart(true);
                UpAvatarHandTailsPicWater(mHandTailsPath);
                break;
            case 3://清晰手持身份证正面照
                mHandPath = result.getImage().getOriginalPath();// 图片路径
                Glide.with(this)
                        .load(mHandPath)
                        .into(mIvPreviewHandCard);
                showHandCardStart(true);
                UpAvatarHandCardPicWater(mHandPath);
                break;
            case 4://营业执照照
                mOpenShopPath = result.getImage().getOriginalPath();// 图片路径
                Glide.with(this)
                        .load(mOpenShopPath)
                        .into(mIvPreviewOpenShopCard);
                showOpenShopStart(true);
                UpAvatarOpenShoopPicWater(mOpenShopPath);
                break;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }

    //上传手持和身份证正面照
    public void UpAvatarHandCardPicWater(String path) {
        // Uploads through MImageService and reports through the listener. On success, the returned
        // string replaces mSubmitHandsCard and the preview switches from the local file to the
        // remote copy. On any failure, a message is shown and the slot is unlocked, but the
        // previous submit value is kept.
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void downloadComplete(Bitmap bitmap) {
            }

            @Override
            public void downloadFail(String desc) {
                showMsg("手持身份证上传失败");
                showHandCardStart(false);
            }

            @Override
            public void updateProgress(int present) {
            }

            @Override
            public void uploadComplete(String object) {
                Log.d("test", "------------手持身份证图片上传成功" + object);
                // Replacing the reference here is what makes the new image the one sent by the
                // submit click.
                mSubmitHandsCard = object;
                showHandCardStart(false);
                Glide.with(YouUpImageEnterpriseActivity.this)
                        .load(mSubmitHandsCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandCard);
            }

            @Override
            public void uploadFail(String desc) {
                Log.d("test", "------------手持身份证图片上传失败" + desc);
                showMsg("手持身份证上传失败");
                showHandCardStart(false);
            }
        }).asyncPutSecurityImage(path);
    }

    //上传身份证反面照
    public void UpAvatarHandTailsPicWater(String path) {
        // Same flow as the hand-held upload, but for the ID back slot; it writes
        // mSubmitHandTailsCard.
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void downloadComplete(Bitmap bitmap) {
            }

            @Override
            public void downloadFail(String desc) {
                showMsg("身份证反面上传失败");
                showHandTailsStart(false);
            }

            @Override
            public void updateProgress(int present) {
            }

            @Override
            public void uploadComplete(String object) {
                Log.d("test", "------------身份证反面上传成功" + object);
                mSubmitHandTailsCard = object;
                showHandTailsStart(false);
                Glide.with(YouUpImageEnterpriseActivity.this)
                        .load(mSubmitHandTailsCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandTailsCard);
            }

            @Override
            public void uploadFail(String desc) {
                Log.d("test", "------------身份证反面上传失败" + desc);
                showMsg("身份证反面上传失败");
                showHandTailsStart(false);
            }
        }).asyncPutSecurityImage(path);
    }

    //上传身份证正面照
    public void UpAvatarHandFrontPicWater(String path) {
        // Same flow as the hand-held upload, but for the ID front slot; it writes
        // mSubmitHandForntCard.
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void downloadComplete(Bitmap bitmap) {
            }

            @Override
            public void downloadFail(String desc) {
                showMsg("身份证正面上传失败");
                showHandFrontStart(false);
            }

            @Override
            public void updateProgress(int present) {
            }

            @Override
            public void uploadComplete(String object) {
                Log.d("test", "------------身份证正面上传成功" + object);
                mSubmitHandForntCard = object;
                showHandFrontStart(false);
                Glide.with(YouUpImageEnterpriseActivity.this)
                        .load(mSubmitHandForntCard + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewHandFrontCard);
            }

            @Override
            public void uploadFail(String desc) {
                Log.d("test", "------------身份证正面上传失败" + desc);
                showMsg("身份证正面上传失败");
                showHandFrontStart(false);
            }
        }).asyncPutSecurityImage(path);
    }

    //上传营业执照照片
    public void UpAvatarOpenShoopPicWater(String path) {
        // Same flow as the hand-held upload, but for the business licence slot; it writes
        // mSubmitOpenShop.
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void downloadComplete(Bitmap bitmap) {
            }

            @Override
            public void downloadFail(String desc) {
                showMsg("营业执照上传失败");
                showOpenShopStart(false);
            }

            @Override
            public void updateProgress(int present) {
            }

            @Override
            public void uploadComplete(String object) {
                Log.d("test", "------------营业执照图片上传成功" + object);
                mSubmitOpenShop = object;
                showOpenShopStart(false);
                Glide.with(YouUpImageEnterpriseActivity.this)
                        .load(mSubmitOpenShop + "?x-oss-process=image/resize,h_500")
                        .into(mIvPreviewOpenShopCard);
            }

            @Override
            public void uploadFail(String desc) {
                Log.d("test", "------------营业执照图片上传失败" + desc);
                showMsg("营业执照上传失败");
                showOpenShopStart(false);
            }
        }).asyncPutSecurityImage(path);
    }

    /**
     * With true, this shows the spinner and grey overlay and disables both the pick background and
     * the preview, so the slot cannot be re-picked or opened while uploading. With false, each of
     * these steps is undone. The upload callbacks call it with false on every outcome.
     */
    private void showOpenShopStart(boolean b) {
        if (b) {
            mTvOpenShopCardLoading.setVisibility(View.VISIBLE);
            ViewLoadingUtil.showLoading(mTvOpenShopCardLoading);
            mOpenShopCardGary.setVisibility(View.VISIBLE);
            mTvOpenShopCardBg.setEnabled(false);
            mIvPreviewOpenShopCard.setEnabled(false);
        } else {
            mTvOpenShopCardLoading.setVisibility(View.GONE);
            ViewLoadingUtil.stopLoading(mTvOpenShopCardLoading);
            mOpenShopCardGary.setVisibility(View.GONE);
            mTvOpenShopCardBg.setEnabled(true);
            mIvPreviewOpenShopCard.setEnabled(true);
        }
    }

    /**
     * ID back counterpart of showOpenShopStart, toggling the same loading, overlay and enabled
     * states for that slot's views.
     */
    private void showHandTailsStart(boolean b) {
        if (b) {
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

    /**
     * ID front counterpart of showOpenShopStart, called with true from takeSuccess case 1 and with
     * false from that slot's upload callbacks.
     */
    private void showHandFrontStart(boolean b) {
        if (b) {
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

    /**
     * Hand-held ID counterpart of showOpenShopStart, called with true from takeSuccess case 3 and
     * with false from that slot's upload callbacks.
     */
    private void showHandCardStart(boolean b) {
        if (b) {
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
}
