/*
 * Collects a shop owner's details for a shop application and submits them through
 * YouInputMessagePresenter. Name, phone and shop name are typed directly, while address, industry,
 * cover images, licence and introduction are each edited in a child activity launched with
 * startActivityForResult. onActivityResult copies the returned extras into the m* fields, and an
 * RxBus event can also update the introduction. When launched with the AGAIN extra, initView asks
 * the presenter for the earlier submission, and AgainShopDataShow prefills both the views and
 * those fields. The avatar is taken or picked through TakePhoto, previewed, then uploaded, and its
 * remote URL is what tv_next submits.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zj.model.bean.AgainShopDataBean;
import com.zj.model.event.SKShopCover;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.presenter.YouInputMessagePresenter;
import com.zj.presenter.contract.YouInputMessageContract;
import com.zj.utils.PreUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 填写家店信息
 */
public class YouInputMessageActivity extends BaseActivity<YouInputMessagePresenter> implements YouInputMessageContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_shop_type)
    TextView mTvShopType;
    @BindView(R.id.ll_heard)
    LinearLayout mLlHeard;
    @BindView(R.id.iv_heard_url)
    CircleImageView mIvHeardUrl;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.tv_shop_cover)
    TextView mTvShopCover;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    /**
     * Created lazily by getTakePhoto; always reach it through that method so the permission proxy
     * is in place.
     */
    private TakePhoto takePhoto;
    /**
     * TakePhoto call held back while a permission request is pending; onRequestPermissionsResult
     * hands it back to PermissionManager so the call can continue.
     */
    private InvokeParam invokeParam;
    /**
     * shopGpsX holds longitude and shopGpsY latitude as strings, matching what onActivityResult
     * stores from the address picker.
     */
    private String shopGpsX;
    private String shopGpsY;
    /**
     * mSubmitShopAddress is the detail address and mSubmitshopAreaName the comma-separated area
     * name; both are sent on submit and compared against new picker results to decide whether the
     * industry choice must be reset.
     */
    private String mSubmitShopAddress;
    private String mSubmitshopAreaName;
    /**
     * Selected industry ids and display name; both are cleared whenever the picked address differs
     * from the stored one.
     */
    private String mTradeIds;
    private String mTradeName;
    /**
     * Remote avatar URL, set from the prefill or after an upload succeeds; the local photo path is
     * never stored here.
     */
    private String mSubmitHearUrl;
    /**
     * Comma-joined cover URLs from the prefill, or the string returned by the cover screen; when
     * non-empty it is sent to that screen instead of mImages.
     */
    private String mShopCoverId;
    private String mShopIntro;
    private String mCreateTime;
    /**
     * True when opened with the AGAIN extra to edit an existing shop; it changes what each child
     * screen receives.
     */
    private boolean mAgain;
    /**
     * Earlier image and licence lists from the prefill, passed as Serializable bundles to the
     * cover and licence screens.
     */
    private List<AgainShopDataBean.DataBean> mImages;
    private List<AgainShopDataBean.SafetyUrlBean> safetyUrlList;
    /**
     * Licence value, comma-joined from safetyUrlList on prefill or returned by the licence screen
     * under ShopLicenceId.
     */
    private String safetyUrl;

    /**
     * Presenter callback that fills the form from an earlier submission; a null bean leaves
     * everything unchanged. Besides setting views it copies each value into the fields tv_next
     * submits, so pressing next without edits resends the earlier data.
     */
    @Override
    public void AgainShopDataShow(AgainShopDataBean mAgainShopDataBean) {
        if (mAgainShopDataBean != null)
        {
            //头像
            String headUrl = mAgainShopDataBean.headUrl;
            // Stored even when empty, so the submitted avatar stays the earlier one unless a new
            // upload replaces it.
            mSubmitHearUrl = headUrl;
            if (!TextUtils.isEmpty(headUrl))
            {
                // The appended query asks the image host for a small resized copy for the circular
                // preview instead of the full image.
                Glide.with(this)
                        .load(headUrl + "?x-oss-process=image/resize,h_50")
                        .into(mIvHeardUrl);
            }
            //店铺名
            mEtShopName.setText(mAgainShopDataBean.shopName);
            //店铺地址
            String add = mAgainShopDataBean.address;
            String imageUrls = "";
            String safetyUrlA = "";

            String s1 = "";
            // Strips the commas from the stored area for display, e.g. "A,B,C" becomes "ABC"; an
            // address without a comma leaves s1 empty, so the address view is not filled below.
            if (add != null && !TextUtils.isEmpty(add) && add.contains(","))
            {
                String[] adds = add.split(",");
                int len = adds.length;
                for (int i = 0; i < len; i++)
                {
                    s1 += adds[i];

                }
            }

            String s2 = mAgainShopDataBean.mapAddress;
            // Display only; the comma form and mapAddress stay separate in the fields used for
            // submission.
            if (!TextUtils.isEmpty(s1) && s2 != null && !TextUtils.isEmpty(s2))
            {
                mTvAddress.setText(s1 + mAgainShopDataBean.mapAddress);
            }
            //店铺类型
            String serverProj = mAgainShopDataBean.serverProj;
            if (serverProj != null && !TextUtils.isEmpty(serverProj))
            {
                mTvShopType.setText(mAgainShopDataBean.serverProj);
                mTradeName = mAgainShopDataBean.serverProj;
            }
            //联系人
            mEtName.setText(mAgainShopDataBean.linkMan);
            //客服电话
            mEtPhone.setText(mAgainShopDataBean.serverPhone);
            //封面
            mImages = mAgainShopDataBean.imageArray;
            safetyUrlList = mAgainShopDataBean.safetyUrlList;

            // Joins the image URLs with commas, e.g. three images give "u1,u2,u3"; a comma follows
            // every element except the last.
            if (mImages != null && mImages.size() > 0)
            {
                mTvShopCover.setText(getString(R.string.uploaded));
                if (mImages.size() == 1)
                {
                    imageUrls = String.valueOf(mImages.get(0).source_url);
                } else
                {
                    for (int i = 0; i < mImages.size(); i++)
                    {
                        String source_url = mImages.get(i).source_url;
                        if (i == mImages.size() - 1)
                        {
                            imageUrls += source_url;
                        } else {
                            imageUrls += source_url + ",";
                        }
                    }
                }

            }

            //执照
            if (safetyUrlList != null && safetyUrlList.size() > 0)
            {
                if (safetyUrlList.size() == 1)
                {
                    safetyUrlA = String.valueOf(safetyUrlList.get(0).safetyUrl);
                } else {
                    for (int i = 0; i < safetyUrlList.size(); i++)
                    {
                        String sourceUrl = safetyUrlList.get(i).safetyUrl;
                        if (i == safetyUrlList.size() - 1)
                        {
                            safetyUrlA += sourceUrl;
                        } else {
                            safetyUrlA += sourceUrl + ",";
                        }
                    }
                }
            }
            //店铺介绍
            String introduction = mAgainShopDataBean.shopIntro;
            if (introduction != null && !TextUtils.isEmpty(introduction))
            {
                mTvIntroduction.setText(getString(R.string.edit_finish));
                mShopIntro = introduction;
            }

            //地址
            shopGpsX = mAgainShopDataBean.gpsX;
            shopGpsY = mAgainShopDataBean.gpsY;
            // Prefilled values go into the same fields onActivityResult overwrites, so later edits
            // replace them one field at a time.
            mShopCoverId = imageUrls;
            safetyUrl = safetyUrlA;
            mSubmitshopAreaName = mAgainShopDataBean.address;
            mSubmitShopAddress = mAgainShopDataBean.mapAddress;
            mTradeIds = mAgainShopDataBean.tradeIds;
            String areaCode = mAgainShopDataBean.areaCode;
            mCreateTime = mAgainShopDataBean.createTime;
            // Saved in preferences because the submit step reads the city code from there rather
            // than from a field.
            if (areaCode != null && !TextUtils.isEmpty(areaCode))
            {
                PreUtil.putString(this, "cityCodeAline", areaCode);
            }
        }
    }

    SelectPicPopupWindow picPopupWindow;

    /**
     * Subscribes to SKShopCover events on RxBus, storing the new introduction and marking its
     * label as finished; the Disposable is handed to addDisposable from the base class.
     */
    @Override
    protected void autoRequest() {
        RxBus.getDefault().toObservable(SKShopCover.class)
                .subscribe(new RxBusSubscriber<SKShopCover>() {
                    @Override
                    protected void event(SKShopCover mSKShopCover) {
                        mShopIntro = mSKShopCover.shopIntro;
                        mTvIntroduction.setText(getString(R.string.edit_finish));
                    }

                    @Override
                    protected void subscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // TakePhotoInvocationHandler wraps TakePhotoImpl in a proxy that runs invoke() for
        // permission checks before TakePhoto calls, which is why this activity implements
        // InvokeListener; results come back to takeSuccess, takeFail or takeCancel.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            // The popup is dismissed before starting the image source; the progress shown
            // afterwards is hidden by the TakePhoto callbacks or the upload listener.
            picPopupWindow.dismiss();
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
            showProgress();
        }

    };

    private void againConfirm() {
        // A missing shopId extra defaults to 0 and is passed to the presenter unchanged.
        int mShopId = getIntent().getIntExtra("shopId", 0);
        mPresenter.getAgainData(mShopId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_input_message;
    }

    @Override
    protected void initView() {

        setBackToolBar();
        setTitle(getString(R.string.input_shop_message));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.next));
        // Only the AGAIN flow loads existing data; a new form starts with every m* field null.
        mAgain = getIntent().getBooleanExtra("AGAIN", false);
        if (mAgain)
        {
            againConfirm();
        }

    }

    @Override
    public PermissionManager.TPermissionType invoke(final InvokeParam invokeParam) {
        // When the result is WAIT the call is stored so it can be replayed after the user answers
        // the permission dialog.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 拍照
     */
    private void takeImage() {
        // Names the capture file by the current millisecond time and creates the parent folder if
        // absent so the file URI points into an existing directory.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        builder.setAspectX(screenWidth).setAspectY(800);
        builder.setWithOwnCrop(false);

        // The photo is written to imageUri; the camera result comes back through onActivityResult,
        // which forwards it to TakePhoto.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * 选择本地图片
     */
    private void pickImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        CropOptions.Builder builder = new CropOptions.Builder();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        builder.setAspectX(screenWidth).setAspectY(800);
        builder.setWithOwnCrop(false);

        // The gallery pick takes no target URI; the chosen image is reported through takeSuccess.
        getTakePhoto().onPickFromGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch pairs a request code used in onViewClicked with its expected result code: 11
        // address, 10 industry, 20 cover, 40 licence. Any other pair reaches only TakePhoto and
        // the superclass.
        if (requestCode == 11 && resultCode == 100)
        {
            String mAddressName = data.getStringExtra("address"); //区域市
            // A different area clears the industry ids, name and label, so the industry must be
            // picked again for the new address; the same check follows for the detail address.
            if (!TextUtils.equals(mSubmitshopAreaName, mAddressName))
            {
                mTradeIds = "";
                mTradeName = "";
                mTvShopType.setText("");
            }
            mSubmitshopAreaName = mAddressName;
            // The comma form is stored for submission before commas are removed for display, e.g.
            // "A,B" is kept as is and shown as "AB".
            if (mAddressName.contains(","))
            {
                mAddressName = mAddressName.replaceAll(",", ""); //区域市
            }

            String mShopAddress = data.getStringExtra("detailaddress");//店铺地址
            if (!TextUtils.equals(mSubmitShopAddress, mShopAddress))
            {
                mTradeIds = "";
                mTradeName = "";
                mTvShopType.setText("");
            }
            mSubmitShopAddress = mShopAddress;

            // A missing coordinate defaults to 0.0 and is stored as the string "0.0".
            double latitude = data.getDoubleExtra("latitude", 0.0);
            shopGpsY = String.valueOf(latitude);//纬度
            double longitude = data.getDoubleExtra("longitude", 0.0);
            shopGpsX = String.valueOf(longitude);//经度
            if (mAddressName != null && !TextUtils.isEmpty(mAddressName))
            {
                mTvAddress.setText(mAddressName + mShopAddress);
            }

        } else if (requestCode == 10 && resultCode == 101)
        {
            mTradeIds = data.getStringExtra("tradeIdStr");
            mTradeName = data.getStringExtra("tradeName");
            mTvShopType.setText(mTradeName);
        } else if (requestCode == 20 && resultCode == 102)
        {
            mShopCoverId = data.getStringExtra("shopCoverId");
            mTvShopCover.setText(getString(R.string.uploaded));
        } else if (requestCode == 40 && resultCode == 104)
        {
            safetyUrl = data.getStringExtra("ShopLicenceId");
        }
        // Every result, matched or not, also goes to TakePhoto so camera and gallery results reach
        // takeSuccess. No branch reads request code 30; in this class the introduction changes
        // only through the prefill or the RxBus subscription.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant results and hands them, with the stored invokeParam, to
        // handlePermissionsResult so the held TakePhoto call can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected YouInputMessagePresenter initPresenter() {
        mPresenter = new YouInputMessagePresenter(this);
        return mPresenter;
    }

    @OnClick({R.id.ll_heard, R.id.rl_address, R.id.rl_industry_type, R.id.rl_lisence, R.id.rl_upload_shop_url, R.id.rl_shop_introduction, R.id.tv_next})
    public void onViewClicked(View view) {
        Bundle mBundle;
        Intent mIntent;
        switch (view.getId()) {
            case R.id.ll_heard: //头像
                selectedImage();
                break;
            case R.id.rl_address: //地址
                // In AGAIN mode the picker receives the current address, area and coordinates to
                // start from; otherwise it opens empty.
                if (mAgain)
                {
                    mIntent = new Intent(this, ShopAlineAddressActivity.class);
                    mIntent.putExtra("againShopAddress", mSubmitShopAddress);
                    mIntent.putExtra("againShopAreaName", mSubmitshopAreaName);
                    mIntent.putExtra("shopGpsX", shopGpsX);
                    mIntent.putExtra("shopGpsY", shopGpsY);
                    mIntent.putExtra("AGAIN", true);
                    startActivityForResult(mIntent, 11);
                } else
                {
                    mIntent = new Intent(this, ShopAlineAddressActivity.class);
                    startActivityForResult(mIntent, 11);
                }
                break;
            case R.id.rl_industry_type: //行业
                String address = mTvAddress.getText().toString();
                // The industry screen opens only once an address is shown: the label must be
                // neither empty nor the placeholder text, which is also the message shown
                // otherwise.
                if (!TextUtils.equals(address, getString(R.string.input_contact_address)) && !TextUtils.isEmpty(address))
                {
                    mIntent = new Intent(this, YouSelectShopTypeActivity.class);
                    mIntent.putExtra("tradeIdStr", mTradeIds);
                    mIntent.putExtra("tradeName", mTradeName);
                    mIntent.putExtra("CREATE_TIME", mCreateTime);
                    startActivityForResult(mIntent, 10);
                } else
                {
                    showMsg(getString(R.string.input_contact_address));
                }

                break;
            case R.id.rl_lisence: //营业执照
                mIntent = new Intent(this, LisenceActivity.class);
                // In AGAIN mode a non-null safetyUrl string is sent instead of the earlier list;
                // the list bundle is sent only when safetyUrl is null.
                if (mAgain)
                {
                    mBundle = new Bundle();
                    mBundle.putSerializable("LicenceImages", (Serializable) safetyUrlList);
                    mIntent.putExtra("AGAIN", true);
                    if (safetyUrl != null)
                    {
                        mIntent.putExtra("ShopLicenceId", safetyUrl);
                    } else {
                        mIntent.putExtras(mBundle);
                    }
                    startActivityForResult(mIntent, 40);
                } else {
                    if (safetyUrl != null)
                    {
                        mIntent.putExtra("AGAIN", true);
                        mIntent.putExtra("ShopLicenceId", safetyUrl);
                    }
                    startActivityForResult(mIntent, 40);
                }
                break;
            case R.id.rl_shop_introduction://店铺介绍
                // In AGAIN mode the current text is always sent, even when null; in a new form
                // text and AGAIN are sent only once an introduction exists.
                if (mAgain)
                {
                    mIntent = new Intent(this, ShopIntroductionActivity.class);
                    mIntent.putExtra("AGAIN", true);
                    mIntent.putExtra("shopIntro", mShopIntro);
                    startActivityForResult(mIntent, 30);
                } else {
                    mIntent = new Intent(this, ShopIntroductionActivity.class);
                    if (!TextUtils.isEmpty(mShopIntro))
                    {
                        mIntent.putExtra("shopIntro", mShopIntro);
                        mIntent.putExtra("AGAIN", true);

                    }
                    startActivityForResult(mIntent, 30);
                }
                break;
            case R.id.rl_upload_shop_url: //上传店铺封面
                // Same rule as the licence row, but tested for emptiness rather than null: a
                // non-empty mShopCoverId is sent instead of the mImages list.
                if (mAgain)
                {
                    mBundle = new Bundle();
                    mBundle.putSerializable("images", (Serializable) mImages);
                    mIntent = new Intent(this, YouUpImageActivity.class);
                    mIntent.putExtra("AGAIN", true);
                    if (!TextUtils.isEmpty(mShopCoverId))
                    {
                        mIntent.putExtra("shopCoverId", mShopCoverId);
                    } else {
                        mIntent.putExtras(mBundle);
                    }
                    startActivityForResult(mIntent, 20);
                } else {
                    mIntent = new Intent(this, YouUpImageActivity.class);
                    if (!TextUtils.isEmpty(mShopCoverId))
                    {
                        mIntent.putExtra("shopCoverId", mShopCoverId);
                        mIntent.putExtra("AGAIN", true);

                    }
                    startActivityForResult(mIntent, 20);
                }

                break;
            case R.id.tv_next: //下一步

                // Only name, phone and shop name are checked, in that order, and the first empty
                // one stops with a message; address, industry, images and coordinates may still be
                // null when submitted.
                String mName = mEtName.getText().toString();
                if (TextUtils.isEmpty(mName))
                {
                    showMsg("请输入联系人姓名");
                    return;
                }
                //客服电话
                String mPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(mPhone))
                {
                    showMsg("请输入客服电话");
                    return;
                }
                //店铺名称
                String mShopName = mEtShopName.getText().toString();
                if (TextUtils.isEmpty(mShopName))
                {
                    showMsg("请输入店铺名称");
                    return;
                }
                // In this class only the prefill writes cityCodeAline; aline_phone is likewise
                // read from preferences rather than from the form.
                String cityCodeAline = PreUtil.getString(this, "cityCodeAline");
                String aline_phone = PreUtil.getString(this, "aline_phone");
                mPresenter.setData(mSubmitshopAreaName, cityCodeAline, shopGpsX, shopGpsY, mSubmitHearUrl, mShopCoverId,
                        mName, mSubmitShopAddress, mPhone, mShopIntro, mShopName, mTradeIds, aline_phone, safetyUrl);
                break;
        }
    }

    private void selectedImage() {
        // A new popup is built on each tap, shown at the bottom of the screen; itemsOnClick
        // dismisses it and starts the chosen image source.
        picPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        picPopupWindow.showAtLocation(findViewById(R.id.tv_next), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @Override
    public void success() {
        Intent mIntent = new Intent(this, YouUpImageTypeActivity.class);
        mIntent.putExtra("AGAIN", mAgain);
        startActivity(mIntent);
    }

    @Override
    public void takeCancel() {
        // Cancel and failure only hide the progress shown by itemsOnClick.
        hideProgress();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        hideProgress();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The local original path is previewed at once, but mSubmitHearUrl changes only when the
        // upload completes; an empty path just hides the progress.
        String mHeardUrl = result.getImage().getOriginalPath();//图片路径
        if (!TextUtils.isEmpty(mHeardUrl))
        {
            Glide.with(this)
                    .load(mHeardUrl)
                    .into(mIvHeardUrl);
            UpAvatarPicNowater(mHeardUrl);
        } else {
            hideProgress();
        }
    }

    /**
     * Uploads the file asynchronously and stores the returned URL. Upload completion, upload
     * failure and download failure hide the progress, while progress updates and downloadComplete
     * do nothing. On failure mSubmitHearUrl keeps its earlier value.
     */
    public void UpAvatarPicNowater(String photoPath) {
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void updateProgress(int progress) {
            }

            @Override
            public void uploadComplete(String picurl) {
                mSubmitHearUrl = picurl;
                Log.d("app", "------------图片上传成功" + picurl);
                hideProgress();
            }

            @Override
            public void uploadFail(String error) {
                hideProgress();
                Log.d("app", "------------照片图片上传失败" + error);
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {

            }

            @Override
            public void downloadFail(String error) {
                hideProgress();
            }
        }).asyncPutImage(photoPath);
    }

}
