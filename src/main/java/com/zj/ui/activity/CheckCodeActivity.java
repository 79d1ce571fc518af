/*
 * Screen where the user enters an SMS code sent to the reserved phone number, then submits it
 * through CheckCodePresenter together with data passed in from the previous screen. initView reads
 * every input from the launching Intent, requests the first code, starts the countdown on the
 * resend button, and shows a coloured message with a partly masked number. The submit view's
 * selected state acts as its enabled flag: a TextWatcher on the code field sets it, and
 * onViewClicked checks it. The presenter reports back through the CheckCodeContract.View
 * callbacks, and both success callbacks start MainActivity.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.CheckCodePresenter;
import com.zj.presenter.contract.CheckCodeContract;
import com.zj.utils.CountDownTimer;
import com.zj.youxms.R;

public class CheckCodeActivity extends BaseActivity<CheckCodePresenter> implements CheckCodeContract.View {

    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.yx_rerification_btn)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_nextstep)
    TextView mTvNext;
    //0:商家认证   1:商家认证介入闪付
    private int mType = 0;
    /**
     * Taken from the reservedPhone extra and used both to request codes and in the message text.
     * It is null when the extra is absent, and getMultiString then shows no number.
     */
    private String mReservedPhone;
    //提交信息资质
    private String mUrlLisence, mUrlHandcard, mUrlShopdoor, mShopId;
    private CountDownTimer mCountDownTimer;
    /**
     * Comes from the SFT_AUTH_NO extra and is only sent in the type 1 submission.
     */
    private String mAuthNo;

    /**
     * Builds the message from three spans: gray_aa lead text, the masked number in color_ff7a38,
     * then gray_aa trailing text. Each span covers its whole piece.
     */
    private SpannableStringBuilder getMultiString(String phone) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("验证码将以短信形式发送至");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.gray_aa));//寂寞灰
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        String phoneNew = "";
        // A null or empty phone gives an empty middle span, so the two gray parts join with
        // nothing between them.
        if (TextUtils.isEmpty(phone)) {
            phoneNew = "";
        } else {
            // Numbers longer than 8 characters keep the first 3 characters and everything from
            // index 7, with exactly four asterisks in between. For example, 13812345678 becomes
            // 138****5678 and 123456789 becomes 123****89. Numbers of 8 characters or fewer are
            // shown unmasked.
            if (phone.length() > 8) {
                phoneNew = phone.substring(0, 3) +
                        "****" +
                        phone.substring(7, phone.length());
            } else {
                phoneNew = phone;
            }
        }
        SpannableString spannableString0 = new SpannableString(phoneNew);
        ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_ff7a38));
        spannableString0.setSpan(foregroundColorSpan0, 0, spannableString0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString0);

        SpannableString spannableString1 = new SpannableString("的银行预留手机号，请及时填写");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.gray_aa));//寂寞灰
        spannableString1.setSpan(foregroundColorSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString1);
        return spannableStringBuilder;
    }


    @Override
    protected CheckCodePresenter initPresenter() {
        // Stores the presenter in mPresenter and returns that same instance, so both refer to one
        // object.
        mPresenter = new CheckCodePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void initView() {
        setTitle("验证账户信息");
        setBackToolBar();
        mTvNext.setText("提交");
        // Defaults to 0 when the extra is missing. Any value other than 0 or 1 makes submit send
        // nothing.
        mType = getIntent().getIntExtra("CHECKCODE_TYPE", 0);
        mReservedPhone = getIntent().getStringExtra("reservedPhone");
        mUrlHandcard = getIntent().getStringExtra("handcard");
        mUrlLisence = getIntent().getStringExtra("lisence");
        mUrlShopdoor = getIntent().getStringExtra("shopdoor");
        mShopId = getIntent().getStringExtra("shopId");
        mAuthNo = getIntent().getStringExtra("SFT_AUTH_NO");
        // The first code is requested and the countdown on mTvCode is started as soon as the
        // screen opens, without any tap.
        mCountDownTimer = new CountDownTimer(mActivity, mTvCode);
        mCountDownTimer.start();
        mPresenter.sendCode(mReservedPhone);
        mTvInfo.setText(getMultiString(mReservedPhone));
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, including spaces only, marks the submit view selected.
                // Clearing the field unselects it, which blocks submission.
                mTvNext.setSelected(!TextUtils.isEmpty(editable.toString()));
            }
        });
    }


    @OnClick({R.id.yx_rerification_btn, R.id.tv_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yx_rerification_btn:
                // Each resend requests a new code and starts a fresh CountDownTimer on mTvCode.
                // mCountDownTimer then points only to the newest timer.
                mPresenter.sendCode(mReservedPhone);
                mCountDownTimer = new CountDownTimer(mActivity, mTvCode);
                mCountDownTimer.start();
                break;
            case R.id.tv_nextstep:
                //提交
                if (mTvNext.isSelected()) {
                    // Type 0 sends the shop id, the code and the three image URLs. Type 1 sends
                    // the auth number, the code and the shop id. The code is passed exactly as
                    // typed, without trimming.
                    if (mType == 0) {
                        mPresenter.submitAttestation4(mShopId, mEtCode.getText().toString()
                                , mUrlShopdoor, mUrlHandcard, mUrlLisence);
                    } else if (mType == 1) {
                        mPresenter.submitSft(false, mAuthNo, mEtCode.getText().toString(), mShopId);
                    }
                }
                break;
        }
    }

    @Override
    public void getSuccess() {
        //验证成功，跳转主页面
        Intent intent = new Intent(this, MainActivity.class);
        // This activity is not finished here, so it stays on the back stack under MainActivity.
        startActivity(intent);
    }

    @Override
    public void getShopStatusSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void sendSmsSuccess() {

    }
}
