/*
 * Fills and submits the shop's basic details for SftAuthActivity. autoRequest loads saved data and
 * a default rate through SftShopInfoPresenter, and getBaseInfoSuccess and getRateSuccess fill the
 * form. Industry and address come back from other screens in onActivityResult, and three photos go
 * through SftUploadDialog and UpLoadImageUtil into mUrlDoor, mUrlInterior and mUrlEnvironment.
 * Each of these paths ends by recomputing mTvNext's selected state with getSelectStates, and a tap
 * on mTvNext submits only while it is selected. On registerSuccess the host receives the auth
 * number and moves to position 1.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zj.base.BaseFragment;
import com.zj.common.Constants;
import com.zj.model.bean.SftBaseInfoBean;
import com.zj.model.bean.SftRateBean;
import com.zj.presenter.SftShopInfoPresenter;
import com.zj.presenter.contract.SftShopInfoContract;
import com.zj.ui.activity.ClassifyNewActivity;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.activity.ShopAddressActivity;
import com.zj.ui.dialog.SftUploadDialog;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.PreUtil;
import com.zj.utils.UpLoadImageUtil;
import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

/**
 * Content: 店铺基本信息（名称、行业、地址、联系人、门头和店内照片）
 */
public class SftShopInfoFragment extends BaseFragment<SftShopInfoPresenter> implements SftShopInfoContract.View, View.OnClickListener {

    /**
     * Type codes tie an UploadImgView, its dialog and its upload result together; getUploadView
     * and setUrl map a code back to its view and its url field.
     */
    private static final int TYPE_DOOR = 1;
    private static final int TYPE_INTERIOR = 2;
    private static final int TYPE_ENVIRONMENT = 3;

    /**
     * Cast in onAttach, so a host other than SftAuthActivity throws ClassCastException.
     */
    private SftAuthActivity mActivity;

    private EditText mEtBusinessName;
    private TextView mTvIndustry;
    private TextView mTvAddress;
    private EditText mEtContactsName;
    private EditText mEtContactsPhone;
    private EditText mEtWeixin;
    private TextView mTvRate;
    private UploadImgView mUploadDoor;
    private UploadImgView mUploadInterior;
    private UploadImgView mUploadEnvironment;
    private TextView mTvNext;

    /**
     * Filled from saved data or the classify screen; while it is empty the next button stays off.
     */
    private String mIndustryId;
    private String mAreaCode;
    /**
     * Kept as strings; after the address screen they hold a double's text, so 0.0 becomes "0.0".
     */
    private String mLat;
    private String mLng;
    /**
     * A saved rate wins over the default one, because getRateSuccess fills this only while it is
     * still empty.
     */
    private String mShopRate;
    /**
     * Remote URLs returned by the uploads; a failed upload sets the slot to null, which turns the
     * next button off.
     */
    private String mUrlDoor;
    private String mUrlInterior;
    private String mUrlEnvironment;

    /**
     * True from onResume until onDestroyView; upload callbacks that arrive while it is false are
     * ignored so they do not touch views that are gone.
     */
    private boolean isAlive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SftAuthActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sft_shop_info;
    }

    @Override
    public SftShopInfoPresenter initPresenter() {
        return new SftShopInfoPresenter(this);
    }

    @Override
    public void initViews() {
        mEtBusinessName = mView.findViewById(R.id.et_business_name);
        mTvIndustry = mView.findViewById(R.id.tv_industry);
        mTvAddress = mView.findViewById(R.id.tv_address);
        mEtContactsName = mView.findViewById(R.id.et_contacts_name);
        mEtContactsPhone = mView.findViewById(R.id.et_contacts_phone);
        mEtWeixin = mView.findViewById(R.id.et_weixin);
        mTvRate = mView.findViewById(R.id.tv_rate);
        mUploadDoor = mView.findViewById(R.id.upload_door);
        mUploadInterior = mView.findViewById(R.id.upload_interior);
        mUploadEnvironment = mView.findViewById(R.id.upload_environment);
        mTvNext = mView.findViewById(R.id.tv_next);
        mView.findViewById(R.id.ll_industry).setOnClickListener(this);
        mView.findViewById(R.id.ll_address).setOnClickListener(this);
        mTvNext.setOnClickListener(this);

        // Prefilled with the host's phone; a saved contactsPhone replaces it only when non-empty.
        mEtContactsPhone.setText(mActivity.getPhone());
        // One watcher serves the three required text fields, since each change only reruns
        // getSelectStates; the WeChat field is not required and is not watched.
        MyTextWatcher watcher = new MyTextWatcher();
        mEtBusinessName.addTextChangedListener(watcher);
        mEtContactsName.addTextChangedListener(watcher);
        mEtContactsPhone.addTextChangedListener(watcher);
        initUploadView();
    }

    @Override
    public void autoRequest() {
        // The two requests answer independently; the empty check in getRateSuccess keeps a saved
        // rate in either order.
        mPresenter.getBaseInfo(mActivity.getStoreId());
        mPresenter.getRate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mActivity is null before onAttach, and the visibility hint can be set before the
        // fragment is attached.
        if (isVisibleToUser && mActivity != null) {
            // Forces portrait whenever this page becomes visible.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isAlive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isAlive = false;
    }

    @Override
    public void getBaseInfoSuccess(SftBaseInfoBean bean) {
        if (bean == null) {
            return;
        }
        // 已提交过的类型决定后面几步显示哪些证件
        if (!TextUtils.isEmpty(bean.merchantType)) {
            mActivity.setAuthType(bean.merchantType);
        }
        // setText(null) shows an empty field, so saved values the server leaves out clear the
        // matching views.
        mEtBusinessName.setText(bean.businessName);
        mIndustryId = bean.sysIndustryId;
        mTvIndustry.setText(bean.sysIndustryName);
        mTvAddress.setText(bean.businessAddress);
        mAreaCode = bean.businessAreaCode;
        mLat = bean.businessLat;
        mLng = bean.businessLng;
        // Contact name and phone are overwritten only with non-empty values, so the prefilled
        // phone survives an empty saved one.
        if (!TextUtils.isEmpty(bean.contactsName)) {
            mEtContactsName.setText(bean.contactsName);
        }
        if (!TextUtils.isEmpty(bean.contactsPhone)) {
            mEtContactsPhone.setText(bean.contactsPhone);
        }
        mEtWeixin.setText(bean.contactsWeixinNo);
        mUrlDoor = bean.shopDoorUrl;
        mUrlInterior = bean.interiorShotUrl;
        mUrlEnvironment = bean.internalEnvironmentUrl;
        mUploadDoor.setImageResources(mUrlDoor);
        mUploadInterior.setImageResources(mUrlInterior);
        mUploadEnvironment.setImageResources(mUrlEnvironment);
        if (!TextUtils.isEmpty(bean.shopRate)) {
            mShopRate = bean.shopRate;
            mTvRate.setText(mShopRate);
        }
        // Recomputed because saved data may already complete every required field.
        mTvNext.setSelected(getSelectStates());
    }

    @Override
    public void getRateSuccess(SftRateBean rateBean) {
        if (rateBean != null && TextUtils.isEmpty(mShopRate)) {
            mShopRate = rateBean.shopRate;
            mTvRate.setText(mShopRate);
        }
    }

    @Override
    public void registerSuccess(String authNo) {
        mActivity.setAuthNo(authNo);
        // Moves the host to position 1 only after the auth number has been stored.
        mActivity.setPosition(1);
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hindKeyBoard(mActivity);
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_industry://所属行业
                intent = new Intent(mActivity, ClassifyNewActivity.class);
                // The chosen industry comes back in onActivityResult under
                // REQUEST_CODE_SFT_CLASSIFY.
                startActivityForResult(intent, Constants.REQUEST_CODE_SFT_CLASSIFY);
                break;
            case R.id.ll_address://经营地址
                intent = new Intent(mActivity, ShopAddressActivity.class);
                // The current address, plus the coordinates when they are non-empty, are passed so
                // the address screen can start from them.
                intent.putExtra("againShopAddress", mTvAddress.getText().toString());
                if (!TextUtils.isEmpty(mLng)) {
                    intent.putExtra("shopGpsX", mLng);
                }
                if (!TextUtils.isEmpty(mLat)) {
                    intent.putExtra("shopGpsY", mLat);
                }
                intent.putExtra("AGAIN", true);
                // 100 serves as the request code here and as the result code checked in
                // onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_next:
                // The selected state works as the enabled flag: a tap while it is not selected
                // does nothing.
                if (mTvNext.isSelected()) {
                    doRequest();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its request and result codes to match; anything else, such as a
        // cancelled screen, falls through to the recompute.
        if (requestCode == Constants.REQUEST_CODE_SFT_CLASSIFY && resultCode == Constants.RESULT_CODE_CLASSIFY) {
            mIndustryId = data.getStringExtra("CATEGORY_ID");
            mTvIndustry.setText(data.getStringExtra("CLASSIFY_NAME_STR"));
        } else if (requestCode == 100 && resultCode == 100) {
            String areaName = data.getStringExtra("address");
            String detailAddress = data.getStringExtra("detailaddress");
            // A missing extra gives 0.0, which is stored as "0.0" and so counts as non-empty.
            mLat = data.getDoubleExtra("latitude", 0.0) + "";
            mLng = data.getDoubleExtra("longitude", 0.0) + "";
            // 地址页面选中的区域编码
            mAreaCode = "" + PreUtil.getInt(mActivity, "cityCode");
            // Commas are stripped from the area name, so "A,B,C" plus "D" shows "ABCD".
            mTvAddress.setText(areaName.replaceAll(",", "") + detailAddress);
        }
        // Runs after every result, including ones not handled above.
        mTvNext.setSelected(getSelectStates());
    }

    /**
     * 提交请求
     */
    private void doRequest() {
        SftBaseInfoBean bean = new SftBaseInfoBean();
        // Built from the current view text and the values held in this fragment, so it reflects
        // the latest picker and upload results.
        bean.storeId = mActivity.getStoreId();
        bean.merchantType = mActivity.getMerchantType();
        bean.businessName = mEtBusinessName.getText().toString();
        bean.sysIndustryId = mIndustryId;
        bean.businessAddress = mTvAddress.getText().toString();
        bean.businessAreaCode = mAreaCode;
        bean.businessLat = mLat;
        bean.businessLng = mLng;
        bean.contactsName = mEtContactsName.getText().toString();
        bean.contactsPhone = mEtContactsPhone.getText().toString();
        bean.contactsWeixinNo = mEtWeixin.getText().toString();
        bean.shopDoorUrl = mUrlDoor;
        bean.interiorShotUrl = mUrlInterior;
        bean.internalEnvironmentUrl = mUrlEnvironment;
        bean.shopRate = mShopRate;
        mPresenter.register(mActivity.isFreeStore(), bean);
    }

    /**
     * 获取按钮点击状态
     */
    private boolean getSelectStates() {
        // Checks run in order and stop at the first empty value; WeChat and rate are not required.
        // For example, all fields filled but mUrlInterior null returns false.
        if (TextUtils.isEmpty(mEtBusinessName.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mIndustryId)) {
            return false;
        }
        if (TextUtils.isEmpty(mTvAddress.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtContactsName.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtContactsPhone.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mUrlDoor)) {
            return false;
        }
        if (TextUtils.isEmpty(mUrlInterior)) {
            return false;
        }
        if (TextUtils.isEmpty(mUrlEnvironment)) {
            return false;
        }
        return true;
    }

    /**
     * 初始化图片选择框
     */
    private void initUploadView() {
        // Created once and shared by all three dialogs; type tells which view the chosen path
        // belongs to.
        final SftUploadDialog.Callback uploadCallback = new SftUploadDialog.Callback() {
            @Override
            public void success(int type, String path) {
                UploadImgView view = getUploadView(type);
                if (view == null) {
                    return;
                }
                // Shows the local file at once and marks the slot as loading until the upload
                // reports back.
                view.setImagePath(path);
                view.setLoadingStatus(true);
                uploadImage(type, path);
            }
        };
        UploadImgView.Callback clickCallback = new UploadImgView.Callback() {
            @Override
            public void onClick(int type) {
                KeyboardUtil.hindKeyBoard(mActivity);
                String url;
                String title;
                switch (type) {
                    case TYPE_DOOR:
                        url = mUrlDoor;
                        title = "门头照";
                        break;
                    case TYPE_INTERIOR:
                        url = mUrlInterior;
                        title = "店内照";
                        break;
                    case TYPE_ENVIRONMENT:
                        url = mUrlEnvironment;
                        title = "经营环境照";
                        break;
                    default:
                        return;
                }
                // A slot that is still uploading ignores taps, so one slot never runs two uploads
                // at once.
                if (getUploadView(type).isLoading()) {
                    return;
                }
                // The dialog tag is the type number, for example "2" for the interior photo.
                SftUploadDialog dialog = SftUploadDialog.newInstance(type, title, url);
                dialog.setCallback(uploadCallback);
                dialog.show(getFragmentManager(), "" + type);
            }
        };
        mUploadDoor.setCallback(TYPE_DOOR, clickCallback);
        mUploadInterior.setCallback(TYPE_INTERIOR, clickCallback);
        mUploadEnvironment.setCallback(TYPE_ENVIRONMENT, clickCallback);
    }

    private UploadImgView getUploadView(int type) {
        switch (type) {
            case TYPE_DOOR:
                return mUploadDoor;
            case TYPE_INTERIOR:
                return mUploadInterior;
            case TYPE_ENVIRONMENT:
                return mUploadEnvironment;
        }
        // An unknown type gives null, and each caller checks for it.
        return null;
    }

    /**
     * 上传图片（门店照片传公共空间），失败时清空该项
     */
    private void uploadImage(int type, final String path) {
        // path is captured so the success callback can show the local file together with the new
        // URL.
        new UpLoadImageUtil(type, false, path, new UpLoadImageUtil.LoadingListener() {
            @Override
            public void success(int type, String url) {
                if (isAlive) {
                    setUrl(type, url, path);
                }
            }

            @Override
            public void failure(int type, String msg) {
                if (isAlive) {
                    // On failure both url and path go null, which clears that slot and turns the
                    // next button off.
                    setUrl(type, null, null);
                }
            }
        }).upLoad();
    }

    private void setUrl(int type, String url, String path) {
        if (type == TYPE_DOOR) {
            mUrlDoor = url;
        } else if (type == TYPE_INTERIOR) {
            mUrlInterior = url;
        } else if (type == TYPE_ENVIRONMENT) {
            mUrlEnvironment = url;
        }
        UploadImgView view = getUploadView(type);
        if (view != null) {
            // Ends the loading mark that was set when the upload started.
            view.setImageResources(url, path);
            view.setLoadingStatus(false);
        }
        // Recomputed because a new or cleared URL can change whether every required field is
        // filled.
        mTvNext.setSelected(getSelectStates());
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged does work: every edit to a watched field recomputes the next
            // button.
            mTvNext.setSelected(getSelectStates());
        }
    }
}
