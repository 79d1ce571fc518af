/*
 * Collects a settlement account (account type, holder name, card number, bank, bank area code,
 * branch) and a list of device serials, and submits them through SKSettlementPresenter. initViews
 * wires the form, seeds the device list with one empty row and asks the presenter for the bank and
 * area lists, whose callbacks fill mBankList and mAreaList for the pickers. An RxBus subscription
 * drives the step: SKNextEvent runs doNext, which submits only while this page is visible, and
 * SKDetailEvent refills the form. settleSuccess then moves the host activity to page 4.
 * mBankAreaCode is shared by the detail refill, the area picker and the submit.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.guang.OptionsPickerView;
import com.zj.base.BaseFragment;
import com.zj.model.bean.AreaAllBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailSettlement;
import com.zj.model.bean.TusnItems;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.presenter.SKSettlementPresenter;
import com.zj.presenter.contract.SKSettlementContract;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.adapter.DeviceAdapter;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * SK进件第四步：结算账户和机具
 */
public class SKSettlementFragment extends BaseFragment<SKSettlementPresenter> implements SKSettlementContract.View, View.OnClickListener {

    /**
     * Set in onAttach by casting the context, so attaching to any host other than SKIntoActivity
     * throws ClassCastException there.
     */
    private SKIntoActivity mActivity;

    private TextView mTvAccountType;//账户类型
    private EditText mEtCardUser;//开户名
    private EditText mEtCardNo;//银行卡号
    private TextView mTvBank;//开户银行
    private TextView mTvBankArea;//开户地区
    private EditText mEtBranch;//开户支行

    /**
     * Account type options; the entry at mPosAccount supplies the shown name and the i value sent
     * on submit (10 or 20).
     */
    private List<OptionPickerBean> mListAccount = new ArrayList<>();
    /**
     * Starts at 0, so an untouched form submits the first option.
     */
    private int mPosAccount = 0;
    /**
     * Null until getBankListSuccess runs; while it is null or empty, a tap on the bank row reloads
     * the list instead of opening the picker.
     */
    private List<BankBean> mBankList;
    /**
     * Province, city and district tree from AddressSuccess; null until that callback runs.
     */
    private List<AreaAllBean.DataBean> mAreaList;
    /**
     * Sent as-is on submit; an empty value means no area was picked and the detail had none.
     */
    private String mBankAreaCode = "";

    //机具列表，至少一行
    private List<TusnItems> mDeviceList = new ArrayList<>();
    /**
     * Shares mDeviceList with this fragment, so every change made here is followed by
     * notifyDataSetChanged.
     */
    private DeviceAdapter mDeviceAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SKIntoActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_settlement;
    }

    @Override
    public SKSettlementPresenter initPresenter() {
        return new SKSettlementPresenter(this);
    }

    @Override
    public void initViews() {
        mActivity.setSelect(false);
        mTvAccountType = mView.findViewById(R.id.tv_account_type);
        mEtCardUser = mView.findViewById(R.id.et_card_user);
        mEtCardNo = mView.findViewById(R.id.et_card_no);
        mTvBank = mView.findViewById(R.id.tv_bank);
        mTvBankArea = mView.findViewById(R.id.tv_bank_area);
        mEtBranch = mView.findViewById(R.id.et_branch);
        mView.findViewById(R.id.ll_account_type).setOnClickListener(this);
        mView.findViewById(R.id.ll_bank).setOnClickListener(this);
        mView.findViewById(R.id.ll_bank_area).setOnClickListener(this);

        mListAccount.add(new OptionPickerBean(10, "个人账户"));
        mListAccount.add(new OptionPickerBean(20, "对公账户"));
        // Shows the default account type before any detail arrives.
        mTvAccountType.setText(mListAccount.get(mPosAccount).name);

        // Seeded with one blank row so the first row, whose button adds rows, is always shown.
        mDeviceList.add(new TusnItems());
        RecyclerView recyclerView = mView.findViewById(R.id.rv_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        mDeviceAdapter = new DeviceAdapter(mDeviceList, new DeviceAdapter.OnItemEditTextChangedListener() {
            @Override
            public void onEditTextAfterTextChangedCode(int position) {

            }

            @Override
            public void onEditTextAfterTextChangedAddr(int position) {

            }

            @Override
            public void onClickDelete(int position) {
                // 第一行的按钮选中时为添加（最多3台），其余为删除
                if (position == 0 && mDeviceList.size() < 3) {
                    mDeviceList.add(new TusnItems());
                } else if (position < mDeviceList.size()) {
                    mDeviceList.remove(position);
                }
                // The whole list is redrawn because adds and removes shift the positions of later
                // rows.
                mDeviceAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mDeviceAdapter);

        // Both lists are fetched up front so the pickers can open without waiting; the results
        // land in getBankListSuccess and AddressSuccess.
        mPresenter.getBankList();
        mPresenter.getAddressCode();

        // Every object posted to the bus reaches this subscriber; the instanceof checks pick out
        // the two events this step reacts to.
        RxBus.getDefault().toObservable().subscribe(new RxBusSubscriber<Object>() {
            @Override
            protected void event(Object o) {
                if (o instanceof SKNextEvent) doNext();
                else if (o instanceof SKDetailEvent) doDetail(((SKDetailEvent) o).bean);
            }

            @Override
            protected void subscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    protected void autoRequest() {
        // Fills the form from the detail the host already holds; doDetail ignores a null bean.
        doDetail(mActivity.getSKDetailBean());
    }

    /**
     * 详情回填
     */
    private void doDetail(SKDetailBean bean) {
        // A detail without a settlement section leaves the form unchanged.
        if (bean == null || bean.settlement == null) return;
        SKDetailSettlement settlement = bean.settlement;
        // Matches on display name, so an accountTypeStr equal to neither name keeps the current
        // selection.
        for (int i = 0; i < mListAccount.size(); i++) {
            if (TextUtils.equals(mListAccount.get(i).name, settlement.accountTypeStr)) {
                mPosAccount = i;
                mTvAccountType.setText(mListAccount.get(i).name);
            }
        }
        mEtCardUser.setText(settlement.bankCardUser);
        mEtCardNo.setText(settlement.bankCardNo);
        mTvBank.setText(settlement.bankName);
        // A null code becomes empty, so the submit never sends null for the area.
        mBankAreaCode = settlement.bankAreaCode == null ? "" : settlement.bankAreaCode;
        mTvBankArea.setText(settlement.bankAreaName);
        mEtBranch.setText(settlement.bankBranchName);
        // A null or empty tusn list keeps the current rows, so a refill never leaves the device
        // list with zero rows.
        if (settlement.tusn != null && settlement.tusn.size() > 0) {
            mDeviceList.clear();
            mDeviceList.addAll(settlement.tusn);
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard before any picker opens so it does not cover the picker.
        KeyboardUtil.hindKeyBoard(mActivity);
        switch (view.getId()) {
            case R.id.ll_account_type:
                OptionsPickerView accountPicker = PickerViewUtil.setPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        // option1 indexes mListAccount directly because the picker was given that
                        // same list.
                        mPosAccount = option1;
                        mTvAccountType.setText(mListAccount.get(option1).name);
                    }
                }).build();
                accountPicker.setPicker(mListAccount);
                accountPicker.show();
                break;
            case R.id.ll_bank:
                // While the bank list is missing, a tap only requests it again; the user has to
                // tap a second time once it arrives.
                if (mBankList == null || mBankList.size() == 0) {
                    mPresenter.getBankList();
                    return;
                }
                OptionsPickerView bankPicker = PickerViewUtil.setPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        // Only the bank name is kept; the submit reads it back from mTvBank's
                        // text.
                        mTvBank.setText(mBankList.get(option1).name);
                    }
                }).build();
                bankPicker.setPicker(mBankList);
                bankPicker.show();
                break;
            case R.id.ll_bank_area:
                // Same rule as the bank row: reload, then the user taps again.
                if (mAreaList == null || mAreaList.size() == 0) {
                    mPresenter.getAddressCode();
                    return;
                }
                showAreaPicker(mAreaList);
                break;
        }
    }

    /**
     * 省市区选择器，区编码为空时用市编码
     */
    private void showAreaPicker(final List<AreaAllBean.DataBean> options1Items) {
        // The listener looks names up by index in options1Items, so the name lists built below
        // must keep the same order and shape as that tree.
        OptionsPickerView pickerViewR3 = PickerViewUtil.setPickerViewR3(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                String province = options1Items.get(option1).getName();
                String city = options1Items.get(option1).getItems().get(option2).getName();
                // Starts from the city code and switches to a non-zero district code. For example,
                // city 100 with district code 0 sends "100", and with district code 101 sends
                // "101".
                Integer code = options1Items.get(option1).getItems().get(option2).getCode();
                String area = "";
                // A city with no districts shows one blank entry, so option3 can be 0 while the
                // real list is empty. This size check keeps get(option3) in range and leaves area
                // empty.
                if (options1Items.get(option1).getItems().get(option2).getItems().size() > option3) {
                    area = options1Items.get(option1).getItems().get(option2).getItems().get(option3).getName();
                    Integer areaCode = options1Items.get(option1).getItems().get(option2).getItems().get(option3).getCode();
                    if (areaCode != null && areaCode != 0) {
                        code = areaCode;
                    }
                }
                // A null code becomes "", and any other code is sent as its decimal text.
                mBankAreaCode = code == null ? "" : "" + code;
                // The three names are joined with no separator.
                mTvBankArea.setText(province + city + area);
            }
        }).build();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getItems().size(); j++) {
                cityNames.add(options1Items.get(i).getItems().get(j).getName());
                ArrayList<String> names = new ArrayList<>();
                for (int k = 0; k < options1Items.get(i).getItems().get(j).getItems().size(); k++) {
                    names.add(options1Items.get(i).getItems().get(j).getItems().get(k).getName());
                }
                // One blank name keeps every city's third column non-empty, so the picker always
                // has an entry to show.
                if (names.size() == 0) {
                    names.add("");
                }
                areaNames.add(names);
            }
            options2Items.add(cityNames);
            options3Items.add(areaNames);
        }
        // The three lists line up by index: province i, its city j, and that city's district k.
        pickerViewR3.setPicker(options1Items, options2Items, options3Items);
        pickerViewR3.show();
    }

    private void doNext() {// 下一步
        // Every listening instance receives SKNextEvent; this guard lets only the page the user is
        // looking at submit.
        if (!getUserVisibleHint()) return;
        List<TusnItems> devices = new ArrayList<>();
        for (TusnItems item : mDeviceList) {
            // Rows with no serial are dropped. For example, rows [blank, "A"] send only the "A"
            // row.
            if (item != null && !TextUtils.isEmpty(item.tusn)) {
                devices.add(item);
            }
        }
        // With no devices, an empty string is sent instead of a JSON "[]".
        String tusnItems = devices.size() == 0 ? "" : new Gson().toJson(devices);
        // 参数顺序同ServerApi.addSettleKeeper
        mPresenter.settle(mListAccount.get(mPosAccount).i,
                mBankAreaCode,
                mEtBranch.getText().toString(),
                mEtCardNo.getText().toString(),
                mEtCardUser.getText().toString(),
                mTvBank.getText().toString(),
                mActivity.getSubId(),
                tusnItems);
    }

    @Override
    public void settleSuccess() {
        // Hands the host over to its page at index 4 once the server accepts the settlement.
        mActivity.setCurrentItem(4);
    }

    @Override
    public void getBankListSuccess(List<BankBean> data) {
        // Stored as given; the bank picker reads it on the next tap.
        mBankList = data;
    }

    @Override
    public void AddressSuccess(List<AreaAllBean.DataBean> data) {
        // Stored as given; the area picker reads it on the next tap.
        mAreaList = data;
    }
}
