/*
 * Shows the login form, prefilled from the stored phone and password. The login button acts,
 * through its selected state, only while both fields hold text. A selected button sends the stored
 * device id, account and password to the presenter. On success loginSuccess stores the returned
 * tickets, account type and credentials, which LoadingActivity reads on later launches to skip
 * this screen. Other taps open registration in a browser, open the reset-password screen, show a
 * URL dialog or toggle password visibility, and Back must be pressed twice within 1500 ms to exit.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.XmsApp;
import com.zj.base.BaseActivity;
import com.zj.model.bean.LoginBean;
import com.zj.presenter.LoginPresenter;
import com.zj.presenter.contract.LoginContract;
import com.zj.ui.dialog.UrlDialog;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

/**
 * @describe:登录界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.btn_change)
    Button mBtnChange;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    /**
     * Read from the IS_LOGIN_NEW extra, defaulting to true. True opens MainActivity after login;
     * false just finishes and returns to the caller.
     */
    private boolean mIsNew = true;
    /**
     * Time of the last Back press. It starts at creation, so a press within 1500 ms of opening
     * exits at once.
     */
    private long firstTime = System.currentTimeMillis();

    @Override
    protected LoginPresenter initPresenter() {
        mPresenter = new LoginPresenter(this);
        return mPresenter;
    }

    /**
     * Both fields must be non-empty. Whitespace counts as text, since the values are not trimmed.
     */
    private boolean checkInput() {
        boolean account = TextUtils.isEmpty(mEtAccount.getText().toString());
        if (account) {
            return false;
        }
        boolean pwd = TextUtils.isEmpty(mEtPwd.getText().toString());
        if (pwd) {
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void getIntentData() {
        mIsNew = getIntent().getBooleanExtra("IS_LOGIN_NEW", true);
    }

    @Override
    protected void initView() {
        mTvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEtAccount.setText(PreUtil.getString(mActivity, "PHONE"));
        mEtPwd.setText(PreUtil.getString(mActivity, "PASSWORD"));
        mBtnChange.setVisibility(View.GONE);



        // The one watcher is added after the prefill, so the setText calls above do not update the
        // button; later edits, including onResume's clearing, do.
        MyTextWatcher listener = new MyTextWatcher();
        mEtAccount.addTextChangedListener(listener);
        mEtPwd.addTextChangedListener(listener);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // A null bean leaves stored data and the screen unchanged.
        if (bean == null) {
            return;
        }
        // Storing both tickets is what makes LoadingActivity route to MainActivity on the next
        // launch.
        PreUtil.putString(mActivity, "ticket_a", bean.aticket);
        PreUtil.putString(mActivity, "ticket_b", bean.bticket);
        PreUtil.putInt(mActivity, "ACCOUNT_TYPE", bean.types);
        PreUtil.putString(mActivity, "PHONE", mEtAccount.getText().toString());
        PreUtil.putString(mActivity, "PASSWORD", mEtPwd.getText().toString());
        if (mIsNew) {
            startActivity(new Intent(mActivity, MainActivity.class));
        } else {
            finish();
        }

    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget, R.id.btn_change, R.id.iv_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The selected state stands in for enabled: taps are ignored until both fields
                // have text.
                if (mBtnLogin.isSelected()) {
                    String imei = PreUtil.getString(mActivity, "DEVICE_ID");
                    mPresenter.loginTask(imei, mEtAccount.getText().toString(), mEtPwd.getText().toString());
                }
                break;
            case R.id.tv_register:
                Uri uri = Uri.parse("https://partner.example/wap/cooperative/marketPartner");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mActivity, ResetPwdActivity.class));
                break;
            case R.id.btn_change:
                new UrlDialog(mActivity).show();
                break;
            case R.id.iv_eye:
                if (mIvEye.isSelected()) {
                    mIvEye.setSelected(false);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvEye.setSelected(true);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the password after the input type changes.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mBtnLogin.setSelected(checkInput());
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A press more than 1500 ms after the previous one only warns and restarts the window. A
        // second press inside the window exits the whole app.
        if (currentTime - firstTime > 1500) {
            Toast.makeText(LoginActivity.this.mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstTime = currentTime;
        } else {
            XmsApp.getInstance().exitApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties both fields on every resume, and the watcher then deselects the login button.
        mEtAccount.setText("");
        mEtPwd.setText("");
    }


}
