/*
 * Collects an email address and asks the presenter to send a material to it. getIntentData reads
 * extras: IMAGE_CODE picks which sendEmail overload and type value to use, while SHOP_USERID and
 * IMAGE_URL supply the arguments. A text watcher marks the send button selected whenever the field
 * is non-empty, and onClick treats that selected state as the button being enabled.
 */
package com.zj.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.SendImagePresenter;
import com.zj.presenter.contract.SendImageContract;
import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

/**
 * 发送物料到邮箱
 */

public class SendImageActivity extends BaseActivity<SendImagePresenter> implements SendImageContract.View {

    @BindView(R.id.et_email)
    ClearEditText mEtEmail;
    @BindView(R.id.tv_send_email)
    Button mBtnSend;
    /**
     * From "IMAGE_CODE", 0 when absent; only 201 to 205 lead to a request.
     */
    private int mCode;
    private int mShopUserId;
    private String mUrl;

    @Override
    protected void getIntentData() {
        mCode = getIntent().getIntExtra("IMAGE_CODE", 0);
        mShopUserId = getIntent().getIntExtra("SHOP_USERID", 0);
        mUrl =  getIntent().getStringExtra("IMAGE_URL");
    }

    @Override
    protected void initView() {
        setTitle("发送物料");
        setBackToolBar();

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = mEtEmail.getText().toString();
                // A field holding only spaces still counts as non-empty here; the address is
                // trimmed only when it is sent.
                mBtnSend.setSelected(!TextUtils.isEmpty(str));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_image;
    }

    @OnClick(R.id.tv_send_email)
    public void onClick() {
        // Clicks while the button is unselected do nothing.
        if (!mBtnSend.isSelected())
            return;
        String email = mEtEmail.getText().toString().trim();
        // Code 201 sends by shop user id; 202, 203, 204 and 205 send the URL with type 2, 1, 0 and
        // 20 respectively; any other code sends nothing.
        switch (mCode) {
            case 201:
                mPresenter.sendEmail(email, mShopUserId);
                break;
            case 202:
                mPresenter.sendEmail(email, 2, mUrl);
                break;
            case 203:
                mPresenter.sendEmail(email, 1, mUrl);
                break;
            case 204:
                mPresenter.sendEmail(email, 0, mUrl);
                break;
            case 205:
                mPresenter.sendEmail(email, 20, mUrl);
                break;
        }
    }

    @Override
    protected SendImagePresenter initPresenter() {
        return new SendImagePresenter(this);
    }

    @Override
    public void sendEmailSuccess() {
        showMsg("已发送，请注意查收");
    }
}
