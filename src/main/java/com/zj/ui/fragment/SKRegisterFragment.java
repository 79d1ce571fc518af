/*
 * Drives a registration form made of five text fields plus a type chosen from a two-entry picker.
 * Each text edit and each picker choice re-runs checkContent and passes the result to the host
 * activity through setSelect, so the activity can enable or block its next step. The registration
 * request is not sent from a button here. It is sent when an SKNextEvent arrives on RxBus, and
 * only while this fragment is visible to the user. On success the returned id goes to the
 * activity, which then moves to item 1. Asking for an SMS code needs a phone number first, and a
 * countdown starts on the code button once the presenter reports that the send worked.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guang.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseFragment;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.event.SKNextEvent;
import com.zj.presenter.SKRegisterPresenter;
import com.zj.presenter.contract.SKRegisterContract;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.utils.CountDownTimer;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SKRegisterFragment extends BaseFragment<SKRegisterPresenter> implements SKRegisterContract.View {

    @BindView(R.id.et_no)
    EditText mEtNo;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_getcode)
    TextView mTvCode;

    /**
     * Set in onAttach by casting the host context, so a host that is not SKIntoActivity throws
     * ClassCastException there; the watcher, the picker callback and the event handler all use it.
     */
    private SKIntoActivity mActivity;
    /**
     * Filled with two entries in initViews; mPosition is an index into this list.
     */
    private List<OptionPickerBean> mList = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    /**
     * Stays -1 until the picker reports a choice; checkContent treats a negative value as
     * incomplete, and the register handler sends an empty type string in that case.
     */
    private int mPosition = -1;
    private String mPhone = "";
    private CountDownTimer mCountDownTimer;

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // One watcher is shared by all five fields, so an edit in any of them revalidates the
            // whole form, not just the changed field.
            mActivity.setSelect(checkContent());
        }
    }

    /**
     * Returns true only when every text field is non-empty and a type is picked; these checks test
     * presence only, with no format check on email, phone or code.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(mEtNo.getText().toString())) {
            return false;
        }
        if (mPosition < 0) {
            return false;
        }
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            return false;
        }

        return true;
    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showMsg("请先输入手机号");
            return false;
        }
        return true;
    }

    private void showPicker() {
        // The picker is built once and reused, while its data is set again before each show.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = PickerViewUtil.setPickerView(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes mList. For example, picking the second entry sets mPosition
                    // to 1, shows that entry's name and passes false to putOpen, since only index
                    // 0 passes true.
                    mPosition = options1;
                    mTvType.setText(mList.get(mPosition).name);
                    mActivity.setSelect(checkContent());
                    mActivity.putOpen(mPosition == 0);
                }
            }).build();
        }
        mOptionsPickerView.setPicker(mList);
        mOptionsPickerView.show();
    }

    @Override
    protected void autoRequest() {
        // A phone number already held by the activity is filled in and locked against editing;
        // otherwise the field stays editable.
        mPhone = mActivity.getPhone();
        if (!TextUtils.isEmpty(mPhone)) {
            mEtPhone.setText(mPhone);
            mEtPhone.setFocusable(false);
            mEtPhone.setFocusableInTouchMode(false);
            mEtPhone.setTextIsSelectable(false);
        } else {
            mEtPhone.setFocusableInTouchMode(true);
            mEtPhone.setFocusable(true);
        }
        RxBus.getDefault().toObservable(SKNextEvent.class).subscribe(new RxBusSubscriber<SKNextEvent>() {
            @Override
            protected void event(SKNextEvent skNextEvent) {
                // Several fragments can receive the same event, and only the one the user
                // currently sees submits.
                if (getUserVisibleHint()) {
                    // Sends the entry's numeric i as text, so picking the second entry sends "2".
                    String type = mPosition >= 0 ? mList.get(mPosition).i + "" : "";
                    mPresenter.register(
                            mEtEmail.getText().toString(),
                            mEtPhone.getText().toString(),
                            mEtNo.getText().toString(),
                            type,
                            mEtName.getText().toString(),
                            mEtCode.getText().toString()
                    );
                }
            }

            @Override
            protected void subscribe(Disposable d) {
                // Hands the subscription to the base fragment so that it can be disposed of there.
                addDisposable(d);
            }
        });
    }

    @Override
    public void initViews() {
        Logger.i("SK_register");
        // Starts disabled because every field is still empty.
        mActivity.setSelect(false);
        mList.add(new OptionPickerBean(1, "企业商户"));
        mList.add(new OptionPickerBean(2, "个体工商户"));
        InputTextWatcher textWatcher = new InputTextWatcher();
        mEtNo.addTextChangedListener(textWatcher);
        mEtName.addTextChangedListener(textWatcher);
        mEtEmail.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SKIntoActivity) context;
    }

    @OnClick({R.id.ll_type, R.id.tv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showPicker();
                break;
            case R.id.tv_getcode:
                // Taps are ignored while the code button is in the selected state.
                if (mTvCode.isSelected()) {
                    return;
                }
                if (checkPhone()) {
                    mPresenter.sendSms(mEtPhone.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The timer exists only after a successful SMS send, hence the null check.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void registerSuccess(String id) {
        // The id is stored in the activity before switching to item 1.
        mActivity.putSubId(id);
        mActivity.setCurrentItem(1);
    }

    @Override
    public void sendSmsSuccess() {
        // Each successful send creates a new timer and replaces the stored reference without
        // cancelling the earlier one here.
        mCountDownTimer = new CountDownTimer(mActivity, mTvCode);
        mCountDownTimer.start();
    }

    @Override
    public SKRegisterPresenter initPresenter() {
        return new SKRegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sk_register;
    }
}
