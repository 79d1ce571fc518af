/*
 * Runs a merchant settlement form for entering bank account, identity and shop details and
 * submitting them through SettledPresenter. initView sets up the screen for mShopType, shows a
 * progress indicator and asks the presenter for region codes, the card-number prefix table, the
 * bank list and, for a new shop, saved auth data. Each presenter callback stores its result in
 * fields, and doMix hides the progress once both the address and auth callbacks have reported.
 * Picker dialogs and child activities (bank, branch, shop address, trade category) write their
 * choices back into the same fields, and doAuth reads those fields to build the request.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guang.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseActivity;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.BankChannelBean;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.bean.authBean;
import com.zj.presenter.SettledPresenter;
import com.zj.presenter.contract.SettledContract;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.NumUtil;
import com.zj.utils.PreUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class SettledActivity extends BaseActivity<SettledPresenter> implements SettledContract.View {

    @BindView(R.id.tv_accountaddr)//开户地址
            TextView mTvAccountAddr;
    @BindView(R.id.et_bankcard)//银行卡号
            EditText mEtBankCard;
    @BindView(R.id.et_leftphone)//银行预留手机号
            EditText mEtLeftPhone;

    @BindView(R.id.et_accountname)//银行账户户名
            EditText mEtAccountName;

    @BindView(R.id.tv_credit)
            EditText mEtCreditCode;

    @BindView(R.id.et_license)//营业执照号
            EditText mEtLicense;

    @BindView(R.id.et_companyname)//公司账户名称
            EditText mEtCompanyName;

    @BindView(R.id.tv_next)//下一步
            TextView mTvTitleRight;

    @BindView(R.id.ll_account_public)//对公
            LinearLayout mLlAccountPublic;

    @BindView(R.id.ll_account_person)//个人
            LinearLayout mLlAccountPerson;

    @BindView(R.id.ll_idcard2)//身份证
            LinearLayout mLlIdCard2;

    @BindView(R.id.tv_accounttype)//账户类型TV
            TextView mTvAccountType;

    @BindView(R.id.tv_bank)//开户行TV
            TextView mTvBank;

    @BindView(R.id.tv_bankchild)//支行TV
            TextView mTvBankChild;

    @BindView(R.id.et_idcard)//身份证号码 个人
            EditText mEtIdCard;

    @BindView(R.id.et_idcard2)//身份证号码 对公
            EditText mEtIdCard2;

    @BindView(R.id.tv_classify)//经营分类
            TextView mTvClassify;

    @BindView(R.id.et_businessname)//营业执照店铺名称
            EditText mEtBusinessName;

    @BindView(R.id.tv_shopaddr)//营业执照地址
            TextView mTvShopAddr;

    @BindView(R.id.et_contractphone)//联系电话
            EditText mEtContractPhone;

    @BindView(R.id.et_contractname)//联系人姓名
            EditText mEtContractName;

    @BindView(R.id.et_shopname)//店铺名称
            EditText mEtShopName;

    @BindView(R.id.ll_shop)//店铺名称LinearLayout
            LinearLayout mLayoutShop;

    /**
     * Set to 1 before showOptionPicker so the shared picker knows to fill and apply the
     * account-type list.
     */
    private int mType;//选择器用途 1账户类型

    private OptionsPickerView mOptionsPickerView;//选择器
    /**
     * Index into mListAccount, not the 10/20 code; -1 means nothing chosen yet, and doAuth then
     * leaves attestationType out of the request.
     */
    private int mPosAccount = -1;//账户类型选择
    private List<OptionPickerBean> mListAccount = new ArrayList<>();//账户类型

    /**
     * Filled from the bank picker, the card-number lookup or saved auth data; doAuth sends it as
     * bankSupperCode, matching getBankAuthSuccess, which loads it from bankSupperCode.
     */
    private String mBankCode;
    /**
     * Sent as bankCode by doAuth and loaded from data.bankCode in getBankAuthSuccess.
     */
    private String mSupperCode;

    /**
     * Chooses the title, which fields are locked, the submit path in doAuth and what authSuccess
     * does next.
     */
    private int mShopType = TYPE_NEW;
    public static int TYPE_NEW = 1;//第1步 填写认证信息
    public static int TYPE_AUTH = 2;//补充信息
    public static int TYPE_BIND = 3;//重新认证
    public static int TYPE_AUTHED = 4;
    /**
     * Has no initializer, so as a static int it holds 0.
     */
    public static int TYPE_ADD;//补充信息
    private String mShopDoorUrl;

    private String mHandCard;
    private String mPicLisence = null;
    private String mPicOpen = null;

    private BankBinBean mBankBinBean;
    private List<BankBean> mBankLists;
    private String mTradeId;
    private String mShopAreaCode;
    private double mLatitude, mLongitude;
    private String mShopAreaName;
    private String mBankBranchId;
    private String mBankBranchName;
    private String mShopAddress;

    private List<BankAddrBean> mAllAddress = new ArrayList<>();

    /**
     * Built by showAddressDialog alongside the province list; the indexes must match bankAddrList
     * for the picker callback to resolve a district.
     */
    private ArrayList<ArrayList<String>> options2Items;//级联 市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;//级联 区县
    private String mOraareaCode;//行政区域编号
    private String mBankAreaCode;//开户区域编号
    private String mBankSupperCode;

    @Override
    protected void initView() {
        // The branches below differ in which sections show and which fields are locked: TYPE_NEW
        // shows the shop name row and the first ID card field, while the other types hide the shop
        // row and show the second ID card field that doAuth then reads.
        setBackToolBar();

        if (mShopType == TYPE_NEW) {
            setTitle("第1步 填写认证信息");
            mLayoutShop.setVisibility(View.VISIBLE);
            mLlIdCard2.setVisibility(View.GONE);
            mTvTitleRight.setText("下一步");
            setEditNo(mEtAccountName);
        } else if (mShopType == TYPE_ADD || mShopType == TYPE_AUTH) {
            setTitle("补充信息");
            mLayoutShop.setVisibility(View.GONE);//店铺名称
            mLlIdCard2.setVisibility(View.VISIBLE);//身份证
            mTvTitleRight.setText("提交");
        } else if (mShopType == TYPE_BIND) {
            setTitle("重新认证");
            mLayoutShop.setVisibility(View.GONE);//店铺名称
            mLlIdCard2.setVisibility(View.VISIBLE);//身份证
            mTvTitleRight.setText("提交");
            setEditNo(mEtAccountName);
            setEditNo(mEtIdCard2);
        }
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Codes 10 and 20 are the attestationType values sent by doAuth and matched by
        // getBankAuthSuccess; setSpeicalArea may rebuild this list later.
        mListAccount.add(new OptionPickerBean(10, "个人账户"));
        mListAccount.add(new OptionPickerBean(20, "对公账户"));

        // The progress stays up until doMix sees both mIsGetAuthSuccess and mIsAddressSuccess set,
        // or getAuthSuccess gets a null bean.
        showProgress();
        mPresenter.getAddressCode();
        mPresenter.getBankBin();
        mPresenter.getBankList("");
        // The int extra defaults to 0, so with no extra the id is the string "0", not empty, and a
        // TYPE_NEW screen still requests auth data for it.
        mShopId = "" + getIntent().getIntExtra("shopId", 0);
        Logger.i("------" + mShopId);
        if (!TextUtils.isEmpty(mShopId)) {
            if (mShopType == TYPE_NEW) {
                mPresenter.getAuth(mShopId);
            } else {
                // Non-new types fetch no saved auth data here, so the auth half of the progress
                // wait is marked done at once.
                mIsGetAuthSuccess = true;
            }
        } else {
            mIsGetAuthSuccess = true;
        }
        mEtContractName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the contact name into the account-holder field, which is locked for
                // TYPE_NEW and TYPE_BIND, so the holder name follows the contact name as it is
                // typed.
                mEtAccountName.setText(s);
            }
        });
        mEtBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int before, int start, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                String bank = s.toString();
                // At 5 characters any earlier bank and branch choice is cleared, so shortening a
                // 6-digit prefix drops a bank matched from it; text that jumps past 5 and 6 in one
                // change, such as a paste, runs neither branch.
                if (length == 5) {
                    mTvBank.setText("");
                    mBankBranchId = "";
                    mBankCode = "";
                    mSupperCode = "";
                    mBankBranchName = "";
                    mTvBankChild.setText("");
                } else if (length == 6) {
                    // The prefix table arrives on its own callback; until then a 6-digit prefix is
                    // ignored.
                    if (mBankBinBean == null) {
                        return;
                    }
                    // 按卡号前6位匹配开户行
                    List<BankBinBean.RECORDSBean> records = mBankBinBean.RECORDS;
                    // Every record whose card_bin equals the 6 digits calls showBankName, so when
                    // several records match, the last one that also matches the bank list sets the
                    // bank.
                    for (int i = 0; i < records.size(); i++) {
                        if (TextUtils.equals(records.get(i).card_bin, bank)) {
                            String bank_name = records.get(i).bank_name;
                            showBankName(bank_name);
                        }
                    }
                }
            }
        });
    }

    /**
     * 提交认证信息
     */
    private void doAuth() {
        HttpParams body = new HttpParams();
        // The range check keeps an index of -1 from reading the list.
        if (mPosAccount >= 0 && mPosAccount < mListAccount.size()) {
            body.put("attestationType", mListAccount.get(mPosAccount).i);//账户类别
        }
        // Both codes must be set by the bank picker, the card lookup or saved data before anything
        // is sent.
        if (TextUtils.isEmpty(mBankCode) || TextUtils.isEmpty(mSupperCode)) {
            showMsg("请选择开户行");
            return;
        }
        body.put("bankAreaCode", mBankAreaCode);//开户区域编号
        body.put("bankBranchId", mBankBranchId);//支行银行编号
        body.put("bankCardNumber", mEtBankCard.getText().toString());//银行卡号
        body.put("bankReservedPhone", mEtLeftPhone.getText().toString());//银行预留手机号
        body.put("bankSupperCode", mBankCode);//开户行编号
        body.put("bankCode", mSupperCode);
        body.put("oraareaCode", mOraareaCode);//行政区域编号

        // Index 0 is a personal account and sends the holder name; index 1 is a corporate account
        // and sends the company name.
        if (mPosAccount == 0) {//个人户
            body.put("bankUserName", mEtAccountName.getText().toString());//银行账户户名
        } else if (mPosAccount == 1) {//对公户
            body.put("companyName", mEtCompanyName.getText().toString());//企业名称
        }
        // The licence number sent is read from the mEtCreditCode field, which getBankAuthSuccess
        // fills from businessLicenceNo.
        body.put("businessLicenceNo", mEtCreditCode.getText().toString());//营业执照号
        body.put("bankAreaName", mTvAccountAddr.getText().toString());//开户地址
        body.put("bankSupperName", mBankName);//银行名称
        // Whichever ID card field is on screen supplies the number: the second one for non-new
        // types, the first one otherwise.
        if (mLlIdCard2.getVisibility() == View.VISIBLE) {
            body.put("userCardNumber", mEtIdCard2.getText().toString());//身份证
        } else {
            body.put("userCardNumber", mEtIdCard.getText().toString());//身份证
        }
        if (mShopType == TYPE_NEW) {
            body.put("businessName", mEtBusinessName.getText().toString());//营业执照店铺名称
            body.put("shopAddress", mShopAddress);//营业执照地址
            body.put("bankCode", mSupperCode);
            body.put("shopAreaName", mShopAreaName);//门店省市区名称
            // Coordinates come from the shop address picker or saved data; a value of 0 or less
            // stops the submit with a message before any request is made.
            if (mLongitude <= 0) {
                showMsg("经纬度不正确 请重新选择地址");
                return;
            }
            if (mLatitude <= 0) {
                showMsg("经纬度不正确 请重新选择地址");
                return;
            }
            body.put("shopGpsX", mLongitude);
            body.put("shopGpsY", mLatitude);
            body.put("shopId", mShopId);//商铺id
            body.put("shopName", mEtShopName.getText().toString());//店铺名称
            body.put("shopPhone", mEtContractPhone.getText().toString());//联系人电话
            // mShopAreaCode must be a decimal integer string here because Integer.valueOf parses
            // it into the stored int preference.
            if (!TextUtils.isEmpty(mShopAreaCode)) {
                PreUtil.putInt(this, "cityCode", Integer.valueOf(mShopAreaCode));
            }
            body.put("shopAreaCode", mShopAreaCode);//门店区域编号
            // Saved under the same preference key that onActivityResult reads after a category is
            // picked.
            if (!TextUtils.isEmpty(mTradeId)) {
                PreUtil.putString(this, "categoryId", mTradeId);
            }
            body.put("tradeId", mTradeId);//经营类别ID
            // Category path separators are sent as dashes, e.g. "A>B" becomes "A-B".
            body.put("tradeName", mTvClassify.getText().toString().replaceAll(">", "-"));//经营类别
            body.put("userName", mEtContractName.getText().toString());//联系人
            mPresenter.auth(body);
        } else {
            // Non-new screens go through reAuth with submitType 10 for TYPE_ADD or TYPE_AUTH and
            // 20 for TYPE_BIND.
            body.put("submitType", mShopType == TYPE_ADD || mShopType == TYPE_AUTH ? 10 : 20);
            mPresenter.reAuth(body);
        }
    }

    @Override//成功后跳转
    public void authSuccess() {
        // A new shop goes on to the photo upload screen with any photo URLs already on file; every
        // other type simply closes.
        if (mShopType == TYPE_NEW) {
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(mPicLisence)) {
                intent.putExtra("BUSINESS_CARD", mPicLisence);//营业执照照片
            }
            if (!TextUtils.isEmpty(mPicOpen)) {
                intent.putExtra("OPEN_ACCOUNT_CARD", mPicOpen);//开户证照片
            }
            if (!TextUtils.isEmpty(mShopDoorUrl)) {
                intent.putExtra("SHOPDOOR_URL", mShopDoorUrl);//门店照片
            }
            if (!TextUtils.isEmpty(mHandCard)) {
                intent.putExtra("HAND_CARD", mHandCard);//手持身份证的照片
            }
            if (!TextUtils.isEmpty(mPicIdCardFront)) {
                intent.putExtra("FRONT_CARD", mPicIdCardFront);//正面照片
            }
            if (!TextUtils.isEmpty(mPicIdCardReverse)) {
                intent.putExtra("REVERSE_CARD", mPicIdCardReverse);//反面照片
            }
            // mShopId is a string here, so NumUtil.string2Int turns it back into the int extra the
            // next screen reads.
            intent.putExtra("shopId", NumUtil.string2Int(mShopId));
            if (mShopType == TYPE_NEW) {
                // Passes the account index, 0 personal or 1 corporate, so the next screen can
                // choose which photos to ask for.
                intent.putExtra("IMAGE_SHOW_TYPE", mPosAccount);//照片展示分类
                intent.putExtra("reservedPhone", mEtLeftPhone.getText().toString());//银行预留手机号
                intent.setClass(this, BusinessUpImageActivity.class);
            } else {
                intent.putExtra("IMAGE_SHOW_TYPE", 2);//照片展示分类
                intent.putExtra("BANK_ACCOUNT_INFO", mPersonInfoBean);//银行卡信息基本对象
                intent.putExtra("reservedPhone", mEtLeftPhone.getText().toString());//银行预留手机号
                intent.setClass(this, BusinessUpImageShopProveActivity.class);
            }
            startActivity(intent);
        } else {
            finish();
        }
    }


    /**
     * Called by both AddressSuccess and getBankAuthSuccess, in any order; only the call that finds
     * both flags set hides the progress.
     */
    private void doMix() {
        if (mIsGetAuthSuccess && mIsAddressSuccess) {
            hideProgress();
        }
    }

    private String mShopId;

    private boolean mIsGetAuthSuccess = false;
    private boolean mIsAddressSuccess = false;

    @Override
    public void getAuthSuccess(authBean bean) {
        // With no saved data the progress is hidden directly and mIsGetAuthSuccess stays false.
        if (bean == null) {
            hideProgress();
            return;
        }
        mTradeId = bean.tradeId;//经营分类
        mShopDoorUrl = bean.shopDoorUrl;
        mLatitude = bean.shopGpsY;
        mLongitude = bean.shopGpsX;
        mShopAreaCode = bean.shopAreaCode;
        // The area name comes comma separated; it is kept as is for sending, and only the
        // displayed address drops the commas, e.g. "A,B,C" plus "D" shows as "ABCD".
        mShopAreaName = bean.shopAreaName;//公司地址带","
        mShopAddress = bean.shopAddress;
        mEtShopName.setText(TextUtils.isEmpty(bean.shopName) ? "" : bean.shopName);
        mEtBusinessName.setText(TextUtils.isEmpty(bean.businessName) ? "" : bean.businessName);
        mTvClassify.setText(TextUtils.isEmpty(bean.tradeName) ? "" : bean.tradeName);
        mEtContractName.setText(TextUtils.isEmpty(bean.userName) ? "" : bean.userName);
        mEtIdCard.setText(TextUtils.isEmpty(bean.userCardNumber) ? "" : bean.userCardNumber);
        mEtIdCard2.setText(TextUtils.isEmpty(bean.userCardNumber) ? "" : bean.userCardNumber);
        mEtContractPhone.setText(TextUtils.isEmpty(bean.shopPhone) ? "" : bean.shopPhone);
        if (TextUtils.isEmpty(bean.shopAreaName)) {
            mTvShopAddr.setText(bean.shopAddress);
        } else {
            mTvShopAddr.setText(bean.shopAreaName.replaceAll(",", "") + bean.shopAddress);
        }
        // Bank, account and photo fields are filled by the shared handler, which also sets
        // mIsGetAuthSuccess and calls doMix.
        getBankAuthSuccess(bean);

        // For supplementary info, company name and licence number are locked only when the saved
        // data already filled them.
        if (mShopType == TYPE_ADD || mShopType == TYPE_AUTH) {
            if (!TextUtils.isEmpty(mEtCompanyName.getText())) {
                setEditNo(mEtCompanyName);
            }
            if (!TextUtils.isEmpty(mEtLicense.getText())) {
                setEditNo(mEtLicense);
            }
        }
    }

    /**
     * Locks a field against focus, selection and edits and greys its text.
     */
    private void setEditNo(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setTextIsSelectable(false);
        editText.setEnabled(false);
        editText.setTextColor(ContextCompat.getColor(this, R.color.color_aaaaaa));
    }

    @OnClick({R.id.tv_accountaddr, R.id.tv_accounttype, R.id.tv_classify
            , R.id.tv_bank, R.id.tv_bankchild, R.id.tv_next, R.id.tv_shopaddr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_classify:
                KeyboardUtil.hindKeyBoard(mActivity);
                toGetLeimu();
                break;
            case R.id.tv_accounttype:
                KeyboardUtil.hindKeyBoard(mActivity);
                mType = 1;
                showOptionPicker();
                break;
            case R.id.tv_accountaddr:
                KeyboardUtil.hindKeyBoard(mActivity);
                // If the region list has not arrived yet this only requests it again; the picker
                // opens on a later tap once AddressSuccess has stored it.
                if (mAllAddress != null && mAllAddress.size() > 0) {
                    showAddressDialog(mAllAddress);
                } else {
                    mPresenter.getAddressCode();
                }
                break;
            case R.id.tv_bank://开户行
                KeyboardUtil.hindKeyBoard(mActivity);
                Intent intent = new Intent(this, BindTrunkBankActivity.class);
                intent.putExtra("bankCode", mBankCode);
                intent.putExtra("supperCode", mSupperCode);
                // Request code 2 is matched with result code 201 in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_bankchild://支行
                KeyboardUtil.hindKeyBoard(mActivity);
                // A branch can only be chosen once both a bank and a district (from the account
                // address picker or saved data) are known, since both are passed to the branch
                // screen.
                if (mBankCode != null && !TextUtils.isEmpty(mBankCode)) {
                    if (mOraareaCode != null && !TextUtils.isEmpty(mOraareaCode)) {
                        Intent in = new Intent(this, BindBranchBankActivity.class);
                        in.putExtra("bankCode", mBankCode);
                        in.putExtra("cityCode", mOraareaCode);
                        in.putExtra("bankName", mBankName);
                        in.putExtra("branchBankId", mBankBranchId);
                        startActivityForResult(in, 3);
                    } else {
                        showMsg("请先选择省市区");
                    }
                } else {
                    showMsg("请先选择开户行");
                }
                break;
            case R.id.tv_next:
                KeyboardUtil.hindKeyBoard(mActivity);
                doAuth();
                break;
            case R.id.tv_shopaddr:
                KeyboardUtil.hindKeyBoard(mActivity);
                toGetShopAddress();
                break;
        }
    }

    /**
     * 处理门店地址、开户行、支行和经营类别的选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code pairs with one result code: 1/100 shop address, 2/201 bank, 3/202
        // branch; any other pairing is ignored.
        if (requestCode == 1 && resultCode == 100) {
            mShopAreaName = data.getStringExtra("address");
            if (mShopAreaName != null) {
                mShopAreaName.replaceAll(",", "");
            }
            mShopAddress = data.getStringExtra("detailaddress");
            mLatitude = data.getDoubleExtra("latitude", 0.0);
            mLongitude = data.getDoubleExtra("longitude", 0.0);
            // The address label is set only when the area name contains a comma; otherwise it is
            // cleared to an empty string.
            String sign = "";
            if (mShopAreaName != null && mShopAreaName.contains(",")) {
                sign = mShopAreaName.replaceAll(",", "") + mShopAddress;
            }
            mTvShopAddr.setText(sign);
            // The shop area code is taken from the stored "cityCode" preference rather than from
            // the returned intent; PreUtil.getInt's result is turned into a string.
            mShopAreaCode = "" + PreUtil.getInt(this, "cityCode");
        } else if (requestCode == 2 && resultCode == 201) {
            mBankName = data.getStringExtra("bankName");
            mBankCode = data.getStringExtra("bankCode");
            mSupperCode = data.getStringExtra("supperCode");
            // Branch details are cleared only when the bank name actually changed, so choosing the
            // same bank again keeps the branch.
            if (!TextUtils.equals(mBankName, mTvBank.getText())) {
                mTvBank.setText(mBankName);
                mBankBranchId = "";
                mBankBranchName = "";
                mTvBankChild.setText("");
            }
        } else if (requestCode == 3 && resultCode == 202) {
            mBankBranchName = data.getStringExtra("branchBankName");
            mBankBranchId = data.getStringExtra("branchBankId");
            mTvBankChild.setText(mBankBranchName);
        }
        // Checked by result code alone, independent of the request code; the category id is read
        // back from the "categoryId" preference.
        if (resultCode == 10) {//经营类别
            isTradeChange = true;
            mTvClassify.setText(data.getStringExtra("leimu"));
            mTradeId = PreUtil.getString(this, "categoryId");
        }
    }

    /**
     * Takes a list index, 0 or 1, shows its name and swaps between the personal and corporate
     * sections; other values only update mPosAccount.
     */
    private void setAccountType(int type) {
        mPosAccount = type;
        if (type == 0) {//个人
            mTvAccountType.setText(mListAccount.get(type).name);
            mLlAccountPerson.setVisibility(View.VISIBLE);
            mLlAccountPublic.setVisibility(View.GONE);
        } else if (type == 1) {
            mTvAccountType.setText(mListAccount.get(type).name);
            mLlAccountPerson.setVisibility(View.GONE);
            mLlAccountPublic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void AddressSuccess(List<BankAddrBean> bean) {
        // Pads the region tree to three levels so the picker and its callback can always index
        // province, city and district: a province without cities gets one city copied from itself,
        // and any city without districts gets one district copied from it, e.g. a single-level
        // entry X becomes X > X > X.
        if (bean != null && bean.size() > 0) {
            for (BankAddrBean bankAddrBean : bean) {
                if (bankAddrBean.items == null || bankAddrBean.items.size() == 0) {
                    List<BankAddrBean.ItemsBeanX> items = new ArrayList<>();
                    BankAddrBean.ItemsBeanX itemsBeanX = new BankAddrBean.ItemsBeanX();
                    itemsBeanX.name = bankAddrBean.name;
                    itemsBeanX.code = bankAddrBean.code;
                    itemsBeanX.levelType = bankAddrBean.levelType;
                    items.add(itemsBeanX);
                    bankAddrBean.items = items;
                }
            }
            for (BankAddrBean bankAddrBean : bean) {
                for (BankAddrBean.ItemsBeanX item : bankAddrBean.items) {
                    if (item.items == null || item.items.size() == 0) {
                        List<BankAddrBean.ItemsBeanX.ItemsBean> items = new ArrayList<>();
                        BankAddrBean.ItemsBeanX.ItemsBean itemsBeanX = new BankAddrBean.ItemsBeanX.ItemsBean();
                        itemsBeanX.code = item.code;
                        itemsBeanX.levelType = item.levelType;
                        itemsBeanX.name = item.name;
                        itemsBeanX.oraareacode = item.oraareacode;
                        items.add(itemsBeanX);
                        item.items = items;
                    }
                }
            }
            // An empty or null response leaves the previous list, yet still counts as loaded for
            // the progress wait.
            mAllAddress = bean;
        }
        mIsAddressSuccess = true;
        doMix();
    }

    @Override
    public void getBankChannelSuccess(BankChannelBean bean) {
        if (bean != null) {
            // Channel info decides whether a corporate account may be chosen.
            setSpeicalArea(bean.isMybankChannel);
        }
    }

    @Override
    public void getBankBinSuccess(BankBinBean bean) {
        mBankBinBean = bean;
    }

    @Override
    public void getBankListSuccess(List<BankBean> bean) {
        mBankLists = bean;
    }

    /**
     * Picks the first bank whose full name contains the name from the prefix table and takes its
     * display name and both codes; with no match or no bank list nothing changes.
     */
    private void showBankName(String bankName) {
        if (mBankLists == null) {
            return;
        }
        for (int i = 0; i < mBankLists.size(); i++) {
            if (mBankLists.get(i).wholeName.contains(bankName)) {
                mTvBank.setText(mBankLists.get(i).name);
                mBankCode = mBankLists.get(i).code;
                mSupperCode = mBankLists.get(i).supperCode;
                mBankName = mBankLists.get(i).name;
                return;
            }
        }
    }

    /**
     * Shared by getAuthSuccess; a null argument still marks auth as loaded and calls doMix.
     */
    public void getBankAuthSuccess(authBean data) {
        mPersonInfoBean = data;
        if (data != null) {
            if (!TextUtils.isEmpty(data.userCardNumber)) {
                mEtIdCard.setText(data.userCardNumber);
                mEtIdCard2.setText(data.userCardNumber);
            }
            mBankBranchName = data.bankBranchName;
            mBankCode = data.bankSupperCode;
            mSupperCode = data.bankCode;
            mBankName = data.bankSupperName;
            mBankBranchId = data.bankBranchId;
            mOraareaCode = data.oraareaCode;
            mHandCard = data.handCard;
            mBankAreaCode = data.bankAreaCode;
            mBankSupperCode = data.bankSupperCode;
            mBankBranchId = data.bankBranchId;
            // Converts the saved 10/20 code into list index 0 or 1; any other code leaves the
            // account type unset.
            int mAttName = data.attestationType;
            if (mAttName == 10) {
                setAccountType(0);//个人
            } else if (mAttName == 20) {
                setAccountType(1);//对公
            }
            mPicIdCardFront = data.frontCard;
            mPicIdCardReverse = data.reverseCard;
            // An empty account-opening photo URL keeps the previous value, while the other photo
            // fields are overwritten even when empty.
            if (!TextUtils.isEmpty(data.openAccountCard)) {
                mPicOpen = data.openAccountCard;
            }
            mPicLisence = data.businessCard;
            mTvBankChild.setText(data.bankBranchName);
            mEtAccountName.setText(data.bankUserName);
            mEtCompanyName.setText(data.companyName);
            mEtLicense.setText(data.businessLicenceNo);
            mEtCreditCode.setText(data.businessLicenceNo);
            mTvAccountAddr.setText(data.bankAreaName);
            mTvBank.setText(data.bankSupperName);
            mTvBankChild.setText(data.bankBranchName);
            mEtBankCard.setText(data.bankCardNumber);
            mEtLeftPhone.setText(data.bankReservedPhone);
        }
        mIsGetAuthSuccess = true;
        doMix();
    }

    /**
     * 开户地址省市区三级选择
     */
    private void showAddressDialog(final List<BankAddrBean> bankAddrList) {
        // On selection the district's oraareacode and code become the region and bank area codes
        // used by the branch screen and doAuth, and any chosen branch is cleared because it
        // belonged to the old region.
        OptionsPickerView address = PickerViewUtil.setPickerViewR3(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String address = bankAddrList.get(options1).name;
                String city = bankAddrList.get(options1).items.get(option2).name;
                String area = bankAddrList.get(options1).items.get(option2).items.get(options3).name;
                BankAddrBean.ItemsBeanX.ItemsBean itemsBean = bankAddrList.get(options1).items.get(option2).items.get(options3);
                mOraareaCode = itemsBean.oraareacode;
                mBankAreaCode = itemsBean.code;
                mTvAccountAddr.setText(address + "," + city + "," + area);//开户地址
                mTvBankChild.setText("");
                mBankBranchId = "";
                mBankBranchName = "";
            }
        }).build();
        //设置数据
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // For each province, one list of city names and, per city, one list of district names, in
        // the same order as bankAddrList.
        for (int i = 0; i < bankAddrList.size(); i++) {
            ArrayList<String> strings = new ArrayList<>();//市
            ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();//区县
            for (int j = 0; j < bankAddrList.get(i).items.size(); j++) {
                strings.add(bankAddrList.get(i).items.get(j).name);
                ArrayList<String> area = new ArrayList<>();
                // A city with no name gets a single empty district entry; after AddressSuccess
                // padding every city's district list is non-null.
                if (bankAddrList.get(i).items.get(j).name == null || bankAddrList.get(i).items.size() == 0) {
                    area.add("");
                } else {
                    for (int k = 0; k < bankAddrList.get(i).items.get(j).items.size(); k++) {
                        area.add(bankAddrList.get(i).items.get(j).items.get(k).name);
                    }
                }
                arrayLists.add(area);
            }
            options2Items.add(strings);
            options3Items.add(arrayLists);
        }
        address.setPicker(bankAddrList, options2Items, options3Items);
        address.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_auth;
    }

    @Override
    protected SettledPresenter initPresenter() {
        return new SettledPresenter(this);
    }


    /**
     * 根据渠道设置可选的账户类型
     *
     * @param isMybank true 个人和对公账户 | false 仅个人账户
     */
    private void setSpeicalArea(boolean isMybank) {
        mListAccount.clear();
        if (isMybank) {
            mListAccount.add(new OptionPickerBean(10, "个人账户"));
            mListAccount.add(new OptionPickerBean(20, "对公账户"));
        } else {
            mListAccount.add(new OptionPickerBean(10, "个人账户"));
            mPosAccount = 0;
            mTvAccountType.setText(mListAccount.get(0).name);
        }
    }

    private void toGetLeimu() {
        Intent intent = new Intent(mActivity, ShopType1Activity.class);
        // The category screen answers with result code 10, which onActivityResult handles.
        startActivityForResult(intent, 10);//跳转到经营类别
    }

    /**
     * Sends the current shop address and coordinates so the address screen can start from them;
     * its answer arrives as request 1 with result 100.
     */
    public void toGetShopAddress() {
        Intent intent = new Intent(this, ShopAddressActivity.class);
        intent.putExtra("againShopAddress", mShopAddress);//门店地址
        intent.putExtra("againShopAreaName", mShopAreaName);//门店省市区
        intent.putExtra("shopGpsX", String.valueOf(mLongitude));
        intent.putExtra("shopGpsY", String.valueOf(mLatitude));
        intent.putExtra("AGAIN", getIntent().getBooleanExtra("IS_AGAIN_MESSAGE", false));
        startActivityForResult(intent, 1);
    }

    private void showOptionPicker() {
        // The picker is built once and reused; only its data is reloaded on each show.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = PickerViewUtil.setPickerView(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (mType == 1) {
                        setAccountType(options1);
                    } else if (mType == 2) {

                    }
                }
            }).build();
        }
        if (mType == 1) {
            // Loaded on every show so any change to mListAccount from setSpeicalArea is picked up.
            mOptionsPickerView.setPicker(mListAccount);
        }
        mOptionsPickerView.show();
    }

    /**
     * Set from the saved auth data in getBankAuthSuccess.
     */
    private authBean mPersonInfoBean;

    private String mPicIdCardFront = null;
    private String mPicIdCardReverse = null;

    /**
     * Set in onActivityResult when a trade category is returned.
     */
    private boolean isTradeChange = false;

    private boolean isFirst = true;

    private String mBankName;

}
