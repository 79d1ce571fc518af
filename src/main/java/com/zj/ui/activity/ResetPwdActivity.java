/*
 * Collects a phone number, an SMS code and a new password, then hands them to ResetPwdPresenter to
 * reset the password. A shared text watcher marks the commit button selected while all three
 * fields are non-empty, and the same check guards the commit click. Requesting a code starts a
 * countdown on the code label and asks the presenter to send the SMS; the timer is cancelled on
 * destroy. On success the presenter calls resetPwdSuccess, which blanks two stored preference
 * strings, clears the activity stack and opens the login screen.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.XmsApp;
import com.zj.base.BaseActivity;
import com.zj.presenter.ResetPwdPresenter;
import com.zj.presenter.contract.ResetPwdContract;
import com.zj.utils.CountDownTimer;
import com.zj.utils.PreUtil;
import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements ResetPwdContract.View {

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_code)
    ClearEditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Created anew on each code request and kept so that onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Keeps onResume from clearing the fields again after the first time.
     */
    private boolean mResumedOnce;

    @Override
    protected int getLayoutId() {
        return R.layout.act_resetpwd;
    }

    @Override
    protected void initView() {
        // The extra only picks the title; when it is absent the reset wording is used.
        boolean isReset = getIntent().getBooleanExtra("IS_RESETPWD", true);
        if (isReset){
            setTitle("密码重置");
        }else{
            setTitle("修改密码");
        }
        setBackToolBar();
        mTvCode.setSelected(false);

        // One watcher serves all three fields, so editing any of them re-evaluates the commit
        // state.
        MyTextWatcher myTextWatcher = new MyTextWatcher();
        mEtCode.addTextChangedListener(myTextWatcher);
        mEtPhone.addTextChangedListener(myTextWatcher);
        mEtPwd.addTextChangedListener(myTextWatcher);
    }

    @OnClick({R.id.tv_code, R.id.iv_eye, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                mCountDownTimer = new CountDownTimer(mActivity, mTvCode);
                // The countdown starts and the SMS is requested only for a non-empty phone; the
                // length is not checked here.
                if(!TextUtils.isEmpty(mEtPhone.getText().toString())){
                    mCountDownTimer.start();
                    mPresenter.sendSms(mEtPhone.getText().toString());
                }else{
                    showMsg(getString(R.string.input_login_phone));
                }

                break;
            case R.id.iv_eye://显示隐藏密码
                // The eye icon's selected state records whether the password is currently shown.
                if (mIvEye.isSelected()) {
                    mIvEye.setSelected(false);
                    // The class bits are needed to return to masked text, and also with the visible
                    // variation.
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvEye.setSelected(true);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.btn_commit:
                // A commit with any empty field returns without a message; the button's selected
                // look is only a hint and does not block the click.
                if (!checkInput()) {
                    return;
                }
                mPresenter.resetPwd(mEtCode.getText().toString(),
                        mEtPhone.getText().toString(),
                        mEtPwd.getText().toString());
                break;
        }
    }

    /**
     * 检查手机号是否为空 是否为11位
     */
    private boolean checkPhone(boolean showToast) {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else if (phone.length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * 检查输入框是否为空 判断是否启用提交
     */
    private boolean checkInput() {
        // Empty means zero length, and nothing is trimmed, so text made only of spaces counts as
        // filled.
        String phone = mEtPhone.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String code = mEtCode.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    protected ResetPwdPresenter initPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public void sendSmsSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was requested; cancelling it stops updates to the label
        // after destroy.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume clears all three fields; coming back from another app keeps them.
        if (!mResumedOnce) {
            mResumedOnce = true;
            mEtPhone.setText("");
            mEtPwd.setText("");
            mEtCode.setText("");
        }
    }

    @Override
    public void resetPwdSuccess() {
        // Both stored strings are set to empty before the stack is cleared and login is opened.
        PreUtil.putString(mActivity, "ticket_a", "");
        PreUtil.putString(mActivity, "ticket_b", "");
        XmsApp.getInstance().cleanAllActivity();
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // cleanAllActivity has already closed the other activities; CLEAR_TOP also drops anything
        // above an existing login instance, and this screen then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mActivity.finish();
    }

    /**
     * 进行手机、验证码、密码输入监听 实时判断输入情况 是否可提交
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selected state marks the button as ready and follows checkInput on every edit.
            mBtnCommit.setSelected(checkInput());
        }
    }
}
