/*
 * Merchant registration screen: the user enters a phone number and a verification code. Tapping
 * the code label starts a countdown on that label and asks the presenter to send a code. Tapping
 * commit passes the code and phone to the presenter. The presenter reports back through
 * codeSuccess, which opens the message-input screen, and through success, which does nothing here.
 * The commit button's enabled state follows both input fields.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.YouRegisterPresenter;
import com.zj.presenter.contract.YouRegisterContract;
import com.zj.utils.CountDownTimer;
import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class YouRegisterActivity extends BaseActivity<YouRegisterPresenter> implements YouRegisterContract.View {


    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_code)
    ClearEditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_register;
    }

    private CountDownTimer mTimer;

    /**
     * Attaches a watcher to one field, and initView calls it for both inputs, so an edit in either
     * field re-checks the pair.
     */
    private void initSubmitBut(TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are re-read on every change, not only the one edited. Commit is
                // enabled only while phone and code are both non-empty, and clearing either one
                // disables it again.
                String login = mEtPhone.getText().toString();
                String password = mEtCode.getText().toString().toString();
                if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
                    mBtnCommit.setEnabled(true);
                } else {
                    mBtnCommit.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("商户注册");
        initSubmitBut(mEtPhone);
        initSubmitBut(mEtCode);
        // The timer drives the countdown text on the code label. It is created here so it exists
        // before any click, and so that onDestroy has something to cancel.
        mTimer = new CountDownTimer(this, mTvCode, "%s秒后重发",
                "重新发送", false, 0xffc8c8c8, 0xFFFF463C);
    }


    @Override
    public void success() {

    }

    @Override
    public void codeSuccess() {
        Intent intent = new Intent(this, YouInputMessageActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so that a running countdown stops updating the label of a
        // finished screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected YouRegisterPresenter initPresenter() {
        mPresenter = new YouRegisterPresenter(this);
        return mPresenter;
    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown starts before the request is sent, whatever the phone field holds,
                // even an empty string.
                mTimer.start();
                String phone = mEtPhone.getText().toString();
                mPresenter.sendVerificationCode(phone);
                break;
            case R.id.btn_commit:
                String code = mEtCode.getText().toString();
                String phone2 = mEtPhone.getText().toString();
                mPresenter.nextBut(code, phone2);
                break;
        }
    }
}
