/*
 * Collects a merchant's registration details and submits them through the presenter. The business
 * category comes from ShopType1Activity (request 10), and the area, detail address and coordinates
 * come from ShopAddressActivity (request 11). When IS_AGAIN_MESSAGE is set, the presenter fetches
 * the previous submission, and getAgainData prefills both the form and the hidden fields. Next
 * combines the form, those hidden fields, and cityCode and categoryId from PreUtil. submitFinish
 * then opens BusinessUpImageActivity with the previous image values.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.AgainMessageBean;
import com.zj.presenter.InputMessagePresenter;
import com.zj.presenter.contract.InputMessageContract;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

public class InputMessageActivity extends BaseActivity<InputMessagePresenter> implements InputMessageContract.View {
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_sfz)
    EditText mEtSfz;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_shop_name2)
    EditText mEtShopName2;
    @BindView(R.id.tv_jy_type)
    TextView mTvJyType;
    @BindView(R.id.layout_jy_type)
    FrameLayout mLayoutJyType;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address_desc)
    TextView mTvAddressDesc;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.layout_address)
    RelativeLayout mLayoutAddress;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_number)
    EditText mEtBankNumber;
    /**
     * Taken from the intent, 0 when absent; sent with the submission and used for the resubmission
     * lookup.
     */
    private int mShopId;
    private boolean mIsAgainMessage;
    /**
     * Image values from the previous submission; null unless getAgainData has run, and forwarded
     * as is to the image upload screen.
     */
    private String mAgainHandCard;
    private String mAgainShopDoorUrl;
    private String mAgainBusinessCard;
    /**
     * Comma-separated area name as the picker or previous data delivered it; this form, not the
     * displayed text, is what gets submitted.
     */
    private String mSubmitshopAreaName;
    private String mSubmitShopAddress;
    private AgainMessageBean mAgaigMessageBean;
    /**
     * Coordinates kept as text: Y holds latitude and X holds longitude, as set in
     * onActivityResult.
     */
    private String shopGpsX;
    private String shopGpsY;

    @Override
    protected InputMessagePresenter initPresenter() {
        return new InputMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_input_message;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.input_reguster_mes));
        mTvNext.setText(getString(R.string.next));
        mTvNext.setVisibility(View.VISIBLE);

        mShopId = getIntent().getIntExtra("shopId", 0);
        mIsAgainMessage = getIntent().getBooleanExtra("IS_AGAIN_MESSAGE", false);

        if (mIsAgainMessage) {
            mPresenter.getAgainMessage(mShopId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker is recognised by a request code and result code pair: 10/10 for the category
        // and 11/100 for the address; any other pair only reaches super.
        if (requestCode == 10 && resultCode == 10) {
            mTvJyType.setHintTextColor(getResources().getColor(R.color.black_1e));
            String leimu = data.getStringExtra("leimu");
            mTvJyType.setText(leimu);
        } else if (requestCode == 11 && resultCode == 100) {
            mSubmitshopAreaName = data.getStringExtra("address");
            // Commas are removed for display only; an area name such as "A,B,C" shows as "ABC"
            // while mSubmitshopAreaName keeps the commas.
            String replaceAll_address = mSubmitshopAreaName.replaceAll(",", "");
            mSubmitShopAddress = data.getStringExtra("detailaddress");
            // A missing coordinate extra becomes "0.0" rather than null.
            shopGpsY = String.valueOf(data.getDoubleExtra("latitude", 0.0));
            shopGpsX = String.valueOf(data.getDoubleExtra("longitude", 0.0));

            // The displayed address changes only when the area name is non-empty; the detail
            // address is appended directly after it.
            if (replaceAll_address != null && !TextUtils.isEmpty(replaceAll_address)) {
                mTvAddress.setText(replaceAll_address + mSubmitShopAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_next, R.id.layout_jy_type, R.id.layout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String bank_number = mEtBankNumber.getText().toString();
                String bank_name = mEtBankName.getText().toString();
                String shop_name = mEtShopName2.getText().toString();
                String shopAddress = mSubmitShopAddress;
                // cityCode and categoryId are not fields on this screen; they are read from
                // PreUtil storage, which getAgainData updates during a resubmission.
                int cityCode = PreUtil.getInt(this, "cityCode");
                String shopAreaName = mSubmitshopAreaName;
                String mShopName = mEtShopName.getText().toString();
                String mobileNumber = mEtPhone.getText().toString();
                String categoryId = PreUtil.getString(this, "categoryId");
                String serviceMode = mTvJyType.getText().toString();
                String userCardNumber = mEtSfz.getText().toString();
                String user_name = mEtName.getText().toString();

                // Arguments are positional and must follow the presenter's parameter order;
                // shopAddress, shopAreaName and the coordinates are null until a picker result or
                // previous data supplies them.
                mPresenter.submitInputMessage(bank_number, bank_name,
                        shop_name, shopAddress, String.valueOf(cityCode),
                        shopAreaName, shopGpsX,
                        shopGpsY, mShopId, mShopName, mobileNumber, categoryId,
                        serviceMode, userCardNumber, user_name);
                break;
            case R.id.layout_jy_type:
                // The chosen category comes back through onActivityResult under request code 10.
                startActivityForResult(new Intent(this, ShopType1Activity.class), 10);
                break;
            case R.id.layout_address:
                Intent intent = new Intent(this, ShopAddressActivity.class);
                // The current address and coordinates are passed along so the picker can start
                // from them.
                intent.putExtra("againShopAddress", mSubmitShopAddress);
                intent.putExtra("againShopAreaName", mSubmitshopAreaName);
                intent.putExtra("shopGpsX", shopGpsX);
                intent.putExtra("shopGpsY", shopGpsY);
                intent.putExtra("AGAIN", mIsAgainMessage);
                startActivityForResult(intent, 11);
                break;
        }
    }

    /**
     * 注册商家信息完成后，进行商家图片上传
     */
    @Override
    public void submitFinish(int shopId) {
        // A shop id of 0 counts as missing, so the flow stops with a message instead of opening
        // the upload screen.
        if (shopId != 0) {
            Intent intent = new Intent(this, BusinessUpImageActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("IS_AGAIN_MESSAGE", mIsAgainMessage);
            intent.putExtra("HAND_CARD", mAgainHandCard);
            intent.putExtra("REVERSE_CARD", mAgainShopDoorUrl);
            intent.putExtra("FRONT_CARD", mAgainBusinessCard);
            startActivity(intent);
        } else {
            showMsg("店铺id不能为空");
        }

    }

    /**获取商家信息
     * 上次注册提交的信息
     * @param mAgaigMessageBean 商家信息
     */
    @Override
    public void getAgainData(AgainMessageBean mAgaigMessageBean) {
        if (mAgaigMessageBean != null) {
            mEtName.setText(mAgaigMessageBean.userName); // 开户人姓名
            mEtSfz.setText(mAgaigMessageBean.userCardNumber); // 身份证号
            mEtBankNumber.setText(mAgaigMessageBean.bankCardNumber);
            mEtBankName.setText(mAgaigMessageBean.bankUserName);
            mEtShopName2.setText(mAgaigMessageBean.businessName);

            // Builds the shown address from the area name without commas followed by the detail
            // address, and skips either part when it is empty.
            String replacedAddrss = "";
            if (!TextUtils.isEmpty(mAgaigMessageBean.shopAreaName))
                replacedAddrss += mAgaigMessageBean.shopAreaName.replaceAll(",", "");
            if (!TextUtils.isEmpty(mAgaigMessageBean.shopAddress))
                replacedAddrss += mAgaigMessageBean.shopAddress;
            mTvAddress.setText(replacedAddrss); // 商家地址(省/市/区/)-详细地址
            mEtShopName.setText(mAgaigMessageBean.shopName); // 店铺名称
            mEtPhone.setText(mAgaigMessageBean.shopPhone); // 客服电话
            mTvJyType.setText(mAgaigMessageBean.tradeName);

            mSubmitShopAddress = mAgaigMessageBean.shopAddress;
            mSubmitshopAreaName = mAgaigMessageBean.shopAreaName;
            // shopAreaCode must be numeric text, because Integer.valueOf throws on anything else.
            if (mAgaigMessageBean.shopAreaCode != null && !TextUtils.isEmpty(mAgaigMessageBean.shopAreaCode)) {
                PreUtil.putInt(this, "cityCode", Integer.valueOf(mAgaigMessageBean.shopAreaCode));
            }
            if (mAgaigMessageBean.tradeId != null && !TextUtils.isEmpty(mAgaigMessageBean.tradeId)) {
                PreUtil.putString(this, "categoryId", mAgaigMessageBean.tradeId);
            }
            // Previous coordinates are restored so that a resubmission without reopening the
            // address picker still sends them.
            shopGpsY = mAgaigMessageBean.shopGpsY;
            shopGpsX = mAgaigMessageBean.shopGpsX;

            mAgainHandCard = mAgaigMessageBean.handCard;
            mAgainShopDoorUrl = mAgaigMessageBean.shopDoorUrl;
            mAgainBusinessCard = mAgaigMessageBean.businessCard;
            this.mAgaigMessageBean = mAgaigMessageBean;
        }
    }
}
