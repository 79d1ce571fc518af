/*
 * Handles a registration step of SKIntoActivity. The user enters a phone number and requests an
 * SMS code, and on SKNextEvent, while this page is visible, phone and code go to the presenter. A
 * phone already stored on the activity is shown read-only. sendSmsSuccess starts a countdown on
 * the code label. registerSuccess stores the phone and the returned sub id on the activity, where
 * the certification step reads the sub id, before moving the activity to item 1.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseFragment;
import com.zj.model.bean.DataOther;
import com.zj.model.event.SKNextEvent;
import com.zj.presenter.SKRegister2Presenter;
import com.zj.presenter.contract.SKRegister2Contract;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.utils.CountDownTimer;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

public class SKRegister2Fragment extends BaseFragment<SKRegister2Presenter> implements SKRegister2Contract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getcode)
    TextView mTvCode;

    private SKIntoActivity mActivity;
    private CountDownTimer mCountDownTimer;

    @Override
    public SKRegister2Presenter initPresenter() {
        return new SKRegister2Presenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_register2;
    }

    @Override
    protected void autoRequest() {
        // A non-empty stored phone is filled in, disabled and greyed so it cannot be edited.
        String phone = mActivity.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPhone.setEnabled(false);
            mEtPhone.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void initViews() {

        // Only SKNextEvent is delivered here, and the visibility check keeps pages that are not on
        // screen from registering.
        RxBus.getDefault().toObservable(SKNextEvent.class).subscribe(new RxBusSubscriber<SKNextEvent>() {
            @Override
            protected void event(SKNextEvent event) {
                if (getUserVisibleHint()) {
                    mPresenter.register(mEtPhone.getText().toString(), mEtCode.getText().toString());
                }
            }

            @Override
            protected void subscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SKIntoActivity) context;
    }

    @OnClick({R.id.tv_getcode})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_getcode) {
            // A selected label ignores taps; this same label is handed to CountDownTimer in
            // sendSmsSuccess.
            if (mTvCode.isSelected()) {
                return;
            }

            // Only an empty phone is rejected; any other text is sent as entered.
            if (checkPhone()) {
                mPresenter.sendSms(mEtPhone.getText().toString());
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a running countdown; the timer is null when no code was ever sent.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void sendSmsSuccess() {
        // Each success builds a new timer bound to the code label and keeps it for onDetach.
        mCountDownTimer = new CountDownTimer(mActivity, mTvCode);
        mCountDownTimer.start();
    }

    /**
     * 下一步成功
     */
    @Override
    public void registerSuccess(DataOther data) {
        // data.data is stored as the sub id that the certification step sends with its request.
        mActivity.putPhone(mEtPhone.getText().toString());
        mActivity.putSubId(data.data);
        mActivity.setCurrentItem(1);
    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showMsg("请先输入手机号");
            return false;
        }
        return true;
    }

}
