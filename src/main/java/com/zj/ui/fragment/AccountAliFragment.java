/*
 * Collects an account, a name and a verification code, and hands them to AccountAliPresenter to
 * add an account. The phone number saved under "PHONE" is shown in the info text and sent with
 * each code request. One TextWatcher on all three fields re-runs checkInput after every edit and
 * marks the commit button selected only when all three are non-empty. The presenter reports back
 * through getCodeSuccess, which starts a countdown on the get-code text, and addAccountSuccess,
 * which closes the host activity with result code 1001.
 */
package com.zj.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseFragment;
import com.zj.presenter.AccountAliPresenter;
import com.zj.presenter.contract.AccountAliContract;
import com.zj.utils.CountDownTimer;
import com.zj.utils.PreUtil;
import com.zj.utils.StringUtil;
import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class AccountAliFragment extends BaseFragment<AccountAliPresenter> implements AccountAliContract.View{

    @BindView(R.id.et_account)
    ClearEditText mEtAccount;
    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.et_code)
    ClearEditText mEtCode;
    @BindView(R.id.tv_getcode)
    TextView mTvGetCode;
    @BindView(R.id.tv_infowithphone)
    TextView mTvInfo;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private String mPhone;
    private CountDownTimer mCountDownTimer;
    @Override
    public AccountAliPresenter initPresenter() {
        return new AccountAliPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_accountali;
    }

    @Override
    public void initViews() {
        // mPhone is assigned only here, so every later get-code click sends this same value.
        mPhone = PreUtil.getString(mActivity, "PHONE");
        mTvInfo.setText(String.format(getString(R.string.holder_coder), StringUtil.getPhoneInCode(mPhone)));
        // One watcher instance serves all three fields because its only job is to re-check every
        // field, whichever one changed.
        MyTextWatcher watcher = new MyTextWatcher();
        mEtAccount.addTextChangedListener(watcher);
        mEtName.addTextChangedListener(watcher);
        mEtCode.addTextChangedListener(watcher);
    }

    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // The selected state mirrors validity: for example, account "a", name "" and code "1"
            // give false, so the button stays unselected.
            mBtnCommit.setSelected(checkInput());
        }
    }

    @Override
    public void addAccountSuccess() {
        mActivity.setResult(1001);
        mActivity.finish();
    }

    @Override
    public void getCodeSuccess() {
        // Each successful request creates a new timer, and the field keeps only the latest one,
        // which is the one onDestroyView cancels.
        mCountDownTimer = new CountDownTimer(mActivity, mTvGetCode);
        mCountDownTimer.start();
    }

    @OnClick({R.id.tv_getcode, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                mPresenter.getCode(mPhone);
                break;
            case R.id.btn_commit:
                // The input is checked again on click because the selected state is only visual,
                // and the click still reaches here when the fields are incomplete.
                if (checkInput()) {
                    // The arguments are passed in the order code, name, account.
                    mPresenter.addAccount(mEtCode.getText().toString(), mEtName.getText().toString(),
                            mEtAccount.getText().toString());
                }
                break;
        }
    }

    /**
     * Returns true only when every field has at least one character. Whitespace-only text counts
     * as filled, because TextUtils.isEmpty does not trim.
     */
    private boolean checkInput() {
        String account = mEtAccount.getText().toString();
        String name = mEtName.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCountDownTimer stays null until a code request has succeeded.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
