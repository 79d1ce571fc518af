/*
 * Collects a phone number and a verification code for business registration, then opens the
 * auth-type screen for the created shop. The commit button is enabled only while both fields are
 * non-empty, rechecked after every edit to either field. Tapping tv_code starts a resend countdown
 * on that view and asks the presenter to send a code. Tapping commit passes the code and phone to
 * the presenter, whose result returns through codeSuccess. The countdown is cancelled in
 * onDestroy.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.InputMessageBean;
import com.zj.presenter.BusinessRegisterPresenter;
import com.zj.presenter.contract.BusinessRegisterContract;
import com.zj.utils.CountDownTimer;
import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class BusinessRegisterActivity extends BaseActivity<BusinessRegisterPresenter> implements BusinessRegisterContract.View {


    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_code)
    ClearEditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Created in initView, started on each tv_code tap and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;

    @Override
    protected BusinessRegisterPresenter initPresenter() {
        return new BusinessRegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.business_register));
        initSubmitBut(mEtPhone);
        initSubmitBut(mEtCode);
        // The timer gets mTvCode, a %s format text, a final text, a boolean and two colours.
        mTimer = new CountDownTimer(this, mTvCode, "%s秒后重发", "重新发送", false, Color.rgb(200, 200, 200),
                Color.rgb(255, 70, 60));
    }

    private void initSubmitBut(TextView view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString().toString();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    mBtnCommit.setEnabled(true);
                } else {
                    mBtnCommit.setEnabled(false);
                }
            }

        });
    }

    @Override
    public void success() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the timer was never created before the screen is
        // destroyed.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown starts before the request, whether or not the phone field is
                // empty.
                mTimer.start();
                String phone = mEtPhone.getText().toString();
                mPresenter.sendVerificationCode(phone);
                break;
            case R.id.btn_commit:
                String code = mEtCode.getText().toString();
                String mobile = mEtPhone.getText().toString();
                mPresenter.nextBut(code, mobile);
                break;
        }
    }

    @Override
    public void codeSuccess(InputMessageBean shopCreated) {
        // A null bean or a shopId of 0 counts as no shop, so a message is shown instead of opening
        // the next screen.
        if (shopCreated != null && shopCreated.shopId != 0) {
            // Uses the same extras as the business message list: the shop id as a String and the
            // phone as currently typed in the field.
            startActivity(new Intent(mActivity, SftAuthTypeActivity.class)
                    .putExtra("STORE_ID", shopCreated.shopId + "")
                    .putExtra("PHONE", mEtPhone.getText().toString()));
        } else {
            showMsg("店铺id不能为空");
        }
    }
}
