/*
 * Collects a bank chosen from a picker, a branch, a card number, a name and a verification code,
 * and hands them to AccountBankPresenter to add a bank account. autoRequest fetches the bank list,
 * and a tap on the bank field fetches it again while the list is empty. getBankListSuccess fills
 * mList and opens the picker only once the user has tapped the bank field. mPosition links the
 * picker choice to mList and stays -1 until a bank is picked, which keeps both validation methods
 * returning false. Code requests, the countdown and closing with result 1001 work as in
 * AccountAliFragment.
 */
package com.zj.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guang.OptionsPickerView;
import com.zj.base.BaseFragment;
import com.zj.model.bean.BankBean;
import com.zj.presenter.AccountBankPresenter;
import com.zj.presenter.contract.AccountBankContract;
import com.zj.utils.CountDownTimer;
import com.zj.utils.PreUtil;
import com.zj.utils.StringUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class AccountBankFragment extends BaseFragment<AccountBankPresenter> implements AccountBankContract.View{

    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.et_childbank)
    EditText mEtBankChild;
    @BindView(R.id.et_cardnum)
    EditText mEtCardnum;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_getcode)
    TextView mTvGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_infowithphone)
    TextView mTvInfo;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private List<BankBean> mList;
    private OptionsPickerView pvOptions;

    private CountDownTimer mCountDownTimer;
    private String mPhone;

    /**
     * Set on the first bank tap and never cleared, so every later list load also opens the picker.
     * The load from autoRequest alone does not open it.
     */
    private boolean showDirect = false;
    /**
     * Index into mList of the chosen bank; -1 means no bank has been chosen yet.
     */
    private int mPosition = -1;

    public AccountBankFragment() {
        // Created up front so that the size check in onClick and the picker can use the list
        // before any data arrives.
        mList = new ArrayList<>();
    }

    @Override
    public AccountBankPresenter initPresenter() {
        return new AccountBankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_accoutbank;
    }


    @Override
    protected void autoRequest() {
        // Preloads the banks while showDirect is still false, so the result only fills mList.
        mPresenter.getBankList();
    }

    @Override
    public void initViews() {
        mPhone = PreUtil.getString(mActivity, "PHONE");
        mTvInfo.setText(String.format(getString(R.string.holder_coder), StringUtil.getPhoneInCode(mPhone)));
        MyTextWatcher watcher = new MyTextWatcher();
        mEtBankChild.addTextChangedListener(watcher);
        mEtCardnum.addTextChangedListener(watcher);
        mEtName.addTextChangedListener(watcher);
        mEtCode.addTextChangedListener(watcher);
    }

    @OnClick({R.id.tv_bank, R.id.tv_getcode, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                showDirect = true;
                // With no banks loaded yet, the picker opens later from getBankListSuccess,
                // because showDirect is now true.
                if (mList.size() == 0 ) {
                    mPresenter.getBankList();
                }else {
                    showBankPicker();
                }
                break;
            case R.id.tv_getcode:
                mPresenter.getCode(mPhone);
                break;
            case R.id.btn_commit:
                // checkInpput has already ensured that mPosition is not negative before mList.get
                // reads the bank name.
                if (checkInpput()) {
                    mPresenter.addAccount(mEtBankChild.getText().toString(), mList.get(mPosition).name,
                            mEtCode.getText().toString(), mEtName.getText().toString(), mEtCardnum.getText().toString());
                }
                break;
        }
    }

    private boolean checkInpput() {
        // Checked first, so no field text is read when no bank has been picked.
        if (mPosition < 0) {
            return false;
        }
        String childbank = mEtBankChild.getText().toString();
        String cardnum = mEtCardnum.getText().toString();
        String name = mEtName.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(childbank)) {
            return false;
        }
        if (TextUtils.isEmpty(cardnum)) {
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

    private void showBankPicker() {
        // The picker is built and given mList only on the first call; later calls reuse it.
        if (pvOptions == null) {
            pvOptions = PickerViewUtil.setPickerView(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only the first column is used, and options1 becomes the index into mList.
                    mPosition = options1;
                    String bankName = mList.get(options1).name;
                    mTvBank.setText(bankName);
                }
            }).build();
            pvOptions.setPicker(mList);
        }
        // Preselects the earlier choice when it still lies inside the list. For example, mPosition
        // 2 with 5 banks is preselected, while the initial -1 is skipped.
        if (mPosition >= 0 && mPosition < mList.size()) {
            pvOptions.setSelectOptions(mPosition);
        }
        pvOptions.show();
    }

    @Override
    public void getBankListSuccess(List<BankBean> bankBeanList) {
        // The list is cleared first, so a repeated load replaces the entries instead of appending
        // them.
        mList.clear();
        mList.addAll(bankBeanList);
        if (showDirect) {
            showBankPicker();
        }
    }
    @Override
    public void addAccountSuccess() {
        mActivity.setResult(1001);
        mActivity.finish();
    }

    @Override
    public void getCodeSuccess() {
        mCountDownTimer = new CountDownTimer(mActivity, mTvGetCode);
        mCountDownTimer.start();
    }
    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // This runs on text edits only, so picking a bank does not refresh the selected state
            // until some field changes.
            mBtnCommit.setSelected(checkInput());
        }
    }

    /**
     * Gives the same result as checkInpput. For example, all four fields filled but mPosition
     * still -1 gives false.
     */
    private boolean checkInput() {
        String childbank = mEtBankChild.getText().toString();
        String cardnum = mEtCardnum.getText().toString();
        String name = mEtName.getText().toString();
        String code = mEtCode.getText().toString();
        if (mPosition < 0) {
            return false;
        }
        if (TextUtils.isEmpty(childbank)) {
            return false;
        }
        if (TextUtils.isEmpty(cardnum)) {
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
        // mCountDownTimer is null unless a code request has succeeded.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
