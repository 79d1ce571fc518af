/*
 * Collects a shop's profile on one page of the SKIntoActivity intake flow, prefilling it from the
 * host's saved detail bean and sending it through SKShopInfoPresenter. Text edits, picker choices
 * and the address-screen result all lead to checkContent, whose verdict is passed to the host
 * through setSelect. Two yes/no choices, branches and premises, are kept as indices into small
 * option lists, and each choice shows or hides its dependent rows. An SKNextEvent on RxBus runs
 * doNext, which builds an SKShopInfo from the views; a successful save moves the host to page 3.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guang.OptionsPickerView;
import com.zj.base.BaseFragment;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailShop;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.model.param.SKShopInfo;
import com.zj.presenter.SKShopInfoPresenter;
import com.zj.presenter.contract.SKShopInfoContact;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.ShopAddressActivity;
import com.zj.utils.DateUtil;
import com.zj.utils.PreUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.view.wheelview.TimePickerView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SKShopInfoFragment extends BaseFragment<SKShopInfoPresenter> implements SKShopInfoContact.View {
    /**
     * Host activity, cast in onAttach; every validity result and the page switch go through it.
     */
    private SKIntoActivity mActivity;
    /**
     * Built on first use and then reused for both option lists.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Rebuilt on every showTimePicker call so its columns match the field being edited.
     */
    private TimePickerView mTimePickerView;
    /**
     * Last shop loaded by doDetail; the address click falls back to its businessAddress.
     */
    private SKDetailShop mSKDetailShop;

    @BindView(R.id.et_name)
    EditText mEtname;//店铺名称
    @BindView(R.id.et_manage_range1)
    EditText mEtManageRange1;//行业类目-主营
    @BindView(R.id.et_manage_range2)
    EditText mEtManageRange2;//行业类目-副营
    @BindView(R.id.tv_hasbranch)
    TextView mTvBranchHas;

    @BindView(R.id.ll_branch_select)
    LinearLayout mLlBrachSelect;
    @BindView(R.id.et_branchrange)
    EditText metBranchRange;//分店经营范围
    @BindView(R.id.et_branchnum)
    EditText mEtBranchNum;//分店数量

    @BindView(R.id.tv_addr_detail)
    TextView mTvAddrDetail;//经营地址-详情
    @BindView(R.id.et_code)
    EditText mEtCode;//邮政编码
    @BindView(R.id.tv_opentime)
    TextView mTvOpenTime;//开店时间
    @BindView(R.id.tv_open_start)
    TextView mTvOpenStart;//营业时间
    @BindView(R.id.tv_open_end)
    TextView mTvOpenEnd;//营业时间

    @BindView(R.id.v_lineselect)
    View mVRentLine;
    @BindView(R.id.tv_manage_area)
    TextView mTvManageSite;//经营场所
    @BindView(R.id.ll_rent_select)
    LinearLayout mLlRentSelect;
    @BindView(R.id.tv_rent_start)
    TextView mTvRentStart;
    @BindView(R.id.tv_rent_end)
    TextView mTvRentEnd;

    @BindView(R.id.et_square_metre)
    EditText mEtSquare;//占地面积
    @BindView(R.id.et_personnum)
    EditText mEtPersonNum;//员工人数
    @BindView(R.id.et_turnover)
    EditText mEtTurnover;//月营业额
    @BindView(R.id.et_trading_from)
    EditText mEtTradeFrom;//日均交易-从
    @BindView(R.id.et_trading_to)
    EditText mEtTradeTo;//日均交易-到
    /**
     * Has-branch options: index 0 is "否" with code 1, index 1 is "是" with code 2. mPosBranch
     * indexes this list, and doNext sends the code.
     */
    private List<OptionPickerBean> mListBranch = new ArrayList<>();
    /**
     * Premises options: index 0 is "自有" with code 1, index 1 is "租用" with code 2. mPosRent indexes
     * this list.
     */
    private List<OptionPickerBean> mListRent = new ArrayList<>();

    /**
     * Filled from the address screen result and shown together with detailaddress.
     */
    private String areaName;
    private String detailaddress;
    /**
     * Stays 0.00 until an address is picked; only positive values are passed back to the address
     * screen.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;
    /**
     * Which list the option picker edits: 1 for branches, 2 for premises.
     */
    private int mTypeOption = 1;

    /**
     * Which date the time picker fills: 0 opening date, 1 hours start, 2 hours end, 3 rent start,
     * 4 rent end.
     */
    private int mTypeTime = 1;
    private Date mDateOpen;
    private Date mDateOpenStart;
    private Date mDateOpenEnd;
    private Date mDateRentStart;
    private Date mDateRentEnd;
    /**
     * Defaults of 1 select "是" and "租用", so branch and rent fields count as required until
     * doDetail or the picker changes them.
     */
    private int mPosBranch = 1;
    private int mPosRent = 1;

    /**
     * Returns true only when every required input is filled. The secondary business scope is never
     * checked, so it may stay empty. Branch range and count are required only at index 1, and rent
     * dates only at mPosRent 1. The address is checked through detailaddress, which doDetail
     * fills from the saved shop and onActivityResult sets from a picked address.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(mEtname.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtManageRange1.getText().toString())) {
            return false;
        }
        if (mPosBranch < 0) return false;
        if (mPosBranch == 1 && TextUtils.isEmpty(metBranchRange.getText().toString())) {
            return false;
        }
        if (mPosBranch == 1 && TextUtils.isEmpty(mEtBranchNum.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(detailaddress)) {
            return false;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            return false;
        }
        if (mDateOpen == null) return false;
        if (mDateOpenStart == null) return false;
        if (mDateOpenEnd == null) return false;

        if (mPosRent < 0) return false;
        if (mPosRent == 1 && mDateRentStart == null) {
            return false;
        }
        if (mPosRent == 1 && mDateRentEnd == null) {
            return false;
        }

        if (TextUtils.isEmpty(mEtSquare.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtPersonNum.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtTurnover.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtTradeFrom.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtTradeTo.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * One instance is shared by the text fields; after each edit it re-runs checkContent so the
     * host's state follows the typing.
     */
    private class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mActivity.setSelect(checkContent());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an SKIntoActivity, or this cast throws ClassCastException.
        mActivity = (SKIntoActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_shopinfo;
    }

    @Override
    public void initViews() {
        // The page starts as not ready until the checks pass.
        mActivity.setSelect(false);
        // The lists are filled before the two setText calls below, which index them by mPosBranch
        // and mPosRent.
        mListBranch.add(new OptionPickerBean(1, "否"));
        mListBranch.add(new OptionPickerBean(2, "是"));
        mListRent.add(new OptionPickerBean(1, "自有"));
        mListRent.add(new OptionPickerBean(2, "租用"));

        mTvBranchHas.setText(mListBranch.get(mPosBranch).name);
        mTvManageSite.setText(mListRent.get(mPosRent).name);

        InputTextWatcher watcher = new InputTextWatcher();
        mEtname.addTextChangedListener(watcher);
        mEtManageRange1.addTextChangedListener(watcher);
        mEtManageRange2.addTextChangedListener(watcher);
        metBranchRange.addTextChangedListener(watcher);
        mEtBranchNum.addTextChangedListener(watcher);
        mEtCode.addTextChangedListener(watcher);
        mEtSquare.addTextChangedListener(watcher);
        mEtPersonNum.addTextChangedListener(watcher);
        mEtTurnover.addTextChangedListener(watcher);
        mEtTradeFrom.addTextChangedListener(watcher);
        mEtTradeTo.addTextChangedListener(watcher);

        // One subscription serves two events: SKNextEvent submits the form and SKDetailEvent
        // refills it from new data. Its Disposable is handed to addDisposable.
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
        // Prefills from the bean the host already holds; a later SKDetailEvent can refill the
        // page.
        doDetail(mActivity.getSKDetailBean());
    }

    private void doDetail(SKDetailBean detailBean) {
        // mSKDetailShop is assigned before its own null check, so a bean without a shop clears the
        // stored shop but leaves the views as they are.
        if (detailBean == null) return;
        mSKDetailShop = detailBean.shop;
        if (mSKDetailShop == null) return;
        mEtname.setText(mSKDetailShop.shopName);
        mEtManageRange1.setText(mSKDetailShop.businessScopeMaster);
        mEtManageRange2.setText(mSKDetailShop.businessScopeSlave);
        // A server isBranch of 1 maps to index 0 ("否", code 1) and hides the branch rows; any
        // other value maps to index 1 and fills them.
        if (mSKDetailShop.isBranch == 1) {
            mLlBrachSelect.setVisibility(View.GONE);
            mPosBranch = 0;
            mTvBranchHas.setText(mListBranch.get(mPosBranch).name);
        } else {
            mLlBrachSelect.setVisibility(View.VISIBLE);
            metBranchRange.setText(mSKDetailShop.branchScop);
            // Appending "" turns branchCount into text for the field.
            mEtBranchNum.setText(mSKDetailShop.branchCount + "");
            mPosBranch = 1;
            mTvBranchHas.setText(mListBranch.get(mPosBranch).name);
        }
        mTvAddrDetail.setText(mSKDetailShop.businessAddress);
        // Also sets detailaddress, so checkContent passes without reopening the address screen.
        detailaddress = mSKDetailShop.businessAddress;
        mEtCode.setText(mSKDetailShop.zipCode);
        mTvOpenTime.setText(mSKDetailShop.openingTime);
        // Shown strings are parsed back into Date fields so checkContent and the pickers see them.
        // Hours go through string2Date2 and are shown again with date2String5.
        mDateOpen = DateUtil.string2Date(mSKDetailShop.openingTime);
        mTvOpenStart.setText(DateUtil.date2String5(DateUtil.string2Date2(mSKDetailShop.businessStartTime)));
        mDateOpenStart = DateUtil.string2Date2(mSKDetailShop.businessStartTime);
        mTvOpenEnd.setText(DateUtil.date2String5(DateUtil.string2Date2(mSKDetailShop.businessEndTime)));
        mDateOpenEnd = DateUtil.string2Date2(mSKDetailShop.businessEndTime);

        // Same mapping as for branches: isRent 1 selects index 0 and hides the rent rows, any
        // other value selects index 1 and fills the rent dates.
        if (mSKDetailShop.isRent == 1) {
            mVRentLine.setVisibility(View.GONE);
            mLlRentSelect.setVisibility(View.GONE);
            mPosRent = 0;
            mTvManageSite.setText(mListRent.get(mPosRent).name);
        } else {
            mVRentLine.setVisibility(View.VISIBLE);
            mLlRentSelect.setVisibility(View.VISIBLE);
            mTvRentStart.setText(mSKDetailShop.rentStartTime);
            mDateRentStart = DateUtil.string2Date(mSKDetailShop.rentStartTime);
            mTvRentEnd.setText(mSKDetailShop.rentEndTime);
            mDateRentEnd = DateUtil.string2Date(mSKDetailShop.rentEndTime);
            mPosRent = 1;
            mTvManageSite.setText(mListRent.get(mPosRent).name);
        }
        // These setText calls come after every position and date is assigned, so the watcher's
        // last check sees the full state.
        mEtSquare.setText(mSKDetailShop.businessArea + "");
        mEtPersonNum.setText(mSKDetailShop.staffCount + "");
        mEtTurnover.setText(mSKDetailShop.monthTurnover);
        mEtTradeFrom.setText(mSKDetailShop.transactionSectionStart);
        mEtTradeTo.setText(mSKDetailShop.transactionSectionEnd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code used in onClick, and 100 is the only result code handled; any
        // other result leaves the address unchanged.
        if (requestCode == 1002 && resultCode == 100) {
            areaName = data.getStringExtra("address");
            detailaddress = data.getStringExtra("detailaddress");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
            // Commas are stripped from the area name before the detail is appended; for example,
            // "A,B" and "C" show as "ABC".
            mTvAddrDetail.setText(areaName.replaceAll(",", "") + detailaddress);
            // The address is not a watched text field, so validity is rechecked here.
            mActivity.setSelect(checkContent());
        }

    }

    @OnClick({R.id.ll_opentime, R.id.ll_manage_area, R.id.ll_branchhas
            , R.id.ll_addr_detail, R.id.tv_open_start, R.id.tv_open_end, R.id.tv_rent_start, R.id.tv_rent_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_opentime:
                // Each case records its target before opening the picker, because the shared
                // listener reads mTypeTime or mTypeOption only when the user confirms.
                mTypeTime = 0;
                showTimePicker(mDateOpen);
                break;
            case R.id.tv_open_start:
                mTypeTime = 1;
                showTimePicker(mDateOpenStart);
                break;
            case R.id.tv_open_end:
                mTypeTime = 2;
                showTimePicker(mDateOpenEnd);
                break;
            case R.id.tv_rent_start:
                mTypeTime = 3;
                showTimePicker(mDateRentStart);
                break;
            case R.id.tv_rent_end:
                mTypeTime = 4;
                showTimePicker(mDateRentEnd);
                break;
            case R.id.ll_branchhas:
                mTypeOption = 1;
                showOptionPicker();
                break;
            case R.id.ll_manage_area:
                mTypeOption = 2;
                showOptionPicker();
                break;
            case R.id.ll_addr_detail:
                Intent intent = new Intent(mActivity, ShopAddressActivity.class);
                // Prefers the picked address, then the loaded shop's address, and otherwise sends
                // an empty string.
                String addr = TextUtils.isEmpty(detailaddress) ? (mSKDetailShop == null ? "" : mSKDetailShop.businessAddress) : detailaddress;
                intent.putExtra("againShopAddress", addr);
                // Coordinates are sent only when positive, so the untouched 0.00 defaults are left
                // out.
                if (longitude > 0) {
                    intent.putExtra("shopGpsX", longitude + "");
                }
                if (latitude > 0) {
                    intent.putExtra("shopGpsY", latitude + "");
                }
                intent.putExtra("AGAIN", true);
                startActivityForResult(intent, 1002);
                break;
        }
    }

    private void showOptionPicker() {
        // A copy of the chosen list; the option1 index returned by the listener lines up with
        // mPosBranch or mPosRent.
        List<OptionPickerBean> beans = new ArrayList<>();
        if (mTypeOption == 1) beans.addAll(mListBranch);
        else if (mTypeOption == 2) beans.addAll(mListRent);

        // Built once; because the listener reads mTypeOption at confirm time, the same picker
        // serves both lists.
        if (mOptionsPickerView == null)
            mOptionsPickerView = PickerViewUtil.setPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    // Index 0 hides the dependent rows and index 1 shows them; checkContent
                    // requires the hidden fields only at index 1.
                    if (mTypeOption == 1) {
                        mPosBranch = option1;
                        if (mPosBranch == 0) {
                            mLlBrachSelect.setVisibility(View.GONE);
                        } else if (mPosBranch == 1) {
                            mLlBrachSelect.setVisibility(View.VISIBLE);
                        }
                        mTvBranchHas.setText(mListBranch.get(mPosBranch).name);
                    } else if (mTypeOption == 2) {
                        mPosRent = option1;
                        if (mPosRent == 0) {
                            mVRentLine.setVisibility(View.GONE);
                            mLlRentSelect.setVisibility(View.GONE);
                        } else if (mPosRent == 1) {
                            mVRentLine.setVisibility(View.VISIBLE);
                            mLlRentSelect.setVisibility(View.VISIBLE);
                        }
                        mTvManageSite.setText(mListRent.get(mPosRent).name);
                    }
                    // A changed choice can make the form valid or invalid, so it is rechecked.
                    mActivity.setSelect(checkContent());
                }
            }).build();
        mOptionsPickerView.setPicker(beans);
        mOptionsPickerView.show();
    }

    private void showTimePicker(Date date) {
        Calendar calendar = Calendar.getInstance();
        // With no stored date, the wheel opens at the current time.
        if (date == null) calendar.setTime(new Date());
        else calendar.setTime(date);
        boolean[] type;
        // business hours pick hour and minute, the other dates pick year, month and day
        boolean full = mTypeTime == 1 || mTypeTime == 2;
        // For example, mTypeTime 1 gives {false, false, false, true, true, false}, while mTypeTime
        // 0 gives {true, true, true, false, false, false}.
        type = new boolean[]{!full, !full, !full, full, full, false};

        mTimePickerView = PickerViewUtil.setPickerView(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (mTypeTime == 0) {
                    mDateOpen = date;
                    mTvOpenTime.setText(DateUtil.date2String(date));
                } else if (mTypeTime == 1) {
                    mDateOpenStart = date;
                    mTvOpenStart.setText(DateUtil.date2String5(date));
                } else if (mTypeTime == 2) {
                    mDateOpenEnd = date;
                    mTvOpenEnd.setText(DateUtil.date2String5(date));
                } else if (mTypeTime == 3) {
                    mDateRentStart = date;
                    mTvRentStart.setText(DateUtil.date2String(date));
                } else if (mTypeTime == 4) {
                    mDateRentEnd = date;
                    mTvRentEnd.setText(DateUtil.date2String(date));
                }
                // A picked date may complete the form, so validity is rechecked.
                mActivity.setSelect(checkContent());
            }
        }).setType(type).build();
        mTimePickerView.setDate(calendar);
        mTimePickerView.show();
    }

    @Override
    public SKShopInfoPresenter initPresenter() {
        return new SKShopInfoPresenter(this);
    }

    private void doNext() {// 下一步
        // The bus subscription is not filtered, so without this check the page would submit even
        // while another page is shown.
        if (!getUserVisibleHint()) return;
        // The area code comes from the stored "cityCode" preference and is sent as text.
        int areaCode = PreUtil.getInt(mActivity, "cityCode");
        SKShopInfo shopInfo = new SKShopInfo();
        shopInfo.subId = mActivity.getSubId();
        shopInfo.businessAreaCode = "" + areaCode;
        shopInfo.shopName = mEtname.getText().toString();//1 店铺名称 必填
        shopInfo.businessScopeMaster = mEtManageRange1.getText().toString();//2 经营范围-主营
        String slave = mEtManageRange2.getText().toString();
        // An empty secondary scope is sent as "无".
        shopInfo.businessScopeSlave = (TextUtils.isEmpty(slave) ? "无" : slave);//3 经营范围-副营
        // Sends the chosen option's code; for example, index 1 gives "2". Branch count and scope
        // are set only for "2" and are otherwise left unset.
        shopInfo.isBranch = mListBranch.get(mPosBranch).i + "";//4 是否有分店 1、否 2、是
        if (TextUtils.equals(shopInfo.isBranch, "2")) {//4.1 分店经营范围
            shopInfo.branchCount = mEtBranchNum.getText().toString();//4.2 分店数量
            shopInfo.branchScop = metBranchRange.getText().toString();
        }
        // Sends the shown address text, which after a pick is the comma-stripped area plus the
        // detail, not detailaddress alone.
        shopInfo.businessAddress = mTvAddrDetail.getText().toString();//5 经营地址-详址
        shopInfo.zipCode = mEtCode.getText().toString();//6 邮政编码
        shopInfo.openingTime = mTvOpenTime.getText().toString();//7 开店时间
        // ":00" is appended to the shown start and end text.
        shopInfo.businessStartTime = mTvOpenStart.getText().toString() + ":00";//8 营业时间-从
        shopInfo.businessEndTime = mTvOpenEnd.getText().toString() + ":00";//9 营业时间-到
        shopInfo.isRent = mListRent.get(mPosRent).i + "";//10 经营场所:1、自有 2、租用
        // Rent dates are set only when the premises code is "2".
        if (TextUtils.equals(shopInfo.isRent, "2")) {//10.1 租用期限
            // 10.2 租用期限-开始时间
            shopInfo.rentStartTime = mTvRentStart.getText().toString();
            // 10.3 租用期限-结束时间
            shopInfo.rentEndTime = mTvRentEnd.getText().toString();
        }
        shopInfo.businessArea = mEtSquare.getText().toString();//11 占地面积-平方米
        shopInfo.staffCount = mEtPersonNum.getText().toString();//12 员工人数
        shopInfo.monthTurnover = mEtTurnover.getText().toString();//13 月營業額
        shopInfo.transactionSectionStart = mEtTradeFrom.getText().toString();//14 日均交易-从
        shopInfo.transactionSectionEnd = mEtTradeTo.getText().toString();//15 日均交易-至

        // On success the presenter reports back through addInfoSuccess.
        mPresenter.addInfo(shopInfo.getParams());
    }

    @Override
    public void addInfoSuccess() {
        // Moves the host to the page at index 3.
        mActivity.setCurrentItem(3);
    }

}
