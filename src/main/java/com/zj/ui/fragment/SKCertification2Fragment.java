/*
 * Second step of the SK onboarding form: collects contract, license, legal-person and contact
 * details and submits them through the presenter. Fields are prefilled by doDetail from the
 * activity's detail bean, both in autoRequest and whenever an SKDetailEvent arrives on the RxBus.
 * An SKNextEvent triggers doNext, which submits only while this page is visible. Every edit or
 * picker choice reruns checkContent and passes the result to the activity's setSelect, so the next
 * action stays enabled only while the required fields are filled. Dates are held as Date fields
 * next to their labels and formatted to yyyy-MM-dd on submit; a long-term license end is sent as
 * the NO_LIMIT text.
 */
package com.zj.ui.fragment;

import android.content.Context;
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
import com.guang.listener.CustomListener;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseFragment;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailRealname;
import com.zj.model.bean.SKDetailSub;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.presenter.SKCertification2Presenter;
import com.zj.presenter.contract.SKCertification2Contract;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.utils.DateUtil;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.view.wheelview.TimePickerView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * SK进件第二部，填写基本信息
 */

public class SKCertification2Fragment extends BaseFragment<SKCertification2Presenter> implements SKCertification2Contract.View {

    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_no)
    EditText mEtNo;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_license)
    EditText mEtLicense;
    @BindView(R.id.tv_license_start)
    TextView mTvLicenseStart;
    @BindView(R.id.tv_license_end)
    TextView mTvLiceseEnd;
    @BindView(R.id.et_legalname)
    EditText mEtLegalName;
    @BindView(R.id.et_legalphone)
    EditText mEtLegalPhone;
    @BindView(R.id.et_fax)
    EditText mEtFax;
    @BindView(R.id.et_legalid)
    EditText mEtLegalId;
    @BindView(R.id.tv_id_start)
    TextView mTvIdStart;
    @BindView(R.id.tv_id_end)
    TextView mTvIdEnd;
    @BindView(R.id.et_contactname)
    EditText mEtContactName;
    @BindView(R.id.et_contactphone)
    EditText mEtContactPhone;

    /**
     * Host activity set in onAttach; supplies phone, subId and the detail bean, and receives
     * setSelect, putOpen, putSubId and page changes.
     */
    private SKIntoActivity mActivity;

    /**
     * Each picker is built on first use and reused after that.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Shared date picker for license start and both ID dates; the field it writes depends on mType
     * at the moment a date is confirmed.
     */
    private TimePickerView mTimePickerView;
    /**
     * Separate picker for the license end date, with an added long-term choice.
     */
    private TimePickerView mTimePickerViewNoLimit;

    /**
     * Null means not chosen yet; checkContent treats that as incomplete, except the license end in
     * long-term mode.
     */
    private Date mDateLicenseStart, mDateLicenseEnd, mDateLegalStart, mDateLegalEnd;

    private final String NO_LIMIT = "9999-12-31";//营业执照长期有效时的结束日期
    private boolean isNoLimit = false;//执照有效期是否长期

    /**
     * Merchant type options filled in initViews: index 0 carries code 1 and index 1 code 2, a
     * mapping doDetail and doRequest both depend on.
     */
    private List<OptionPickerBean> mList = new ArrayList<>();

    private String mSubId;

    private int mPosition = -1;//选择商户类型，0：企业，1：个体工商户
    /**
     * Must be set before showPicker(Date) opens, because the shared picker's callback reads it
     * only when the user confirms.
     */
    private int mType = 1;//选择商家执照时间，1：营业执照开始时间，2：营业执照结束时间，3：法人身份证开始时间，4：法人身份证结束时间

    /**
     * Routes clicks on the type row and the four date labels; the license start and ID labels set
     * mType before opening the shared picker.
     */
    @OnClick({R.id.ll_type, R.id.tv_license_start, R.id.tv_license_end, R.id.tv_id_start, R.id.tv_id_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Hides the keyboard first so it does not cover the option picker.
                KeyboardUtil.hindKeyBoard(mActivity);
                showPicker();

                break;
            case R.id.tv_license_start:
                mType = 1;
                showPicker(mDateLicenseStart);

                break;
            case R.id.tv_license_end:
                // The license end has its own picker, so mType is left unchanged here.
                showPickerNoLimit(mDateLicenseEnd);

                break;
            case R.id.tv_id_start:
                mType = 3;
                showPicker(mDateLegalStart);

                break;
            case R.id.tv_id_end:
                mType = 4;
                showPicker(mDateLegalEnd);

                break;
        }
    }

    @Override
    protected void autoRequest() {
        // Prefills from the detail bean the activity already holds.
        doDetail(mActivity.getSKDetailBean());
    }

    @Override
    public void initViews() {
        Logger.i("SK_certification");
        // Keeps the next action disabled until checkContent passes.
        mActivity.setSelect(false);
        mList.add(new OptionPickerBean(1, "企业商户"));
        mList.add(new OptionPickerBean(2, "个体工商户"));

        // One watcher shared by the required text fields; email, contract number and shop name get
        // none because checkContent does not check them.
        InputTextWatcher inputTextWatcher = new InputTextWatcher();
        mEtLicense.addTextChangedListener(inputTextWatcher);
        mEtLegalName.addTextChangedListener(inputTextWatcher);
        mEtLegalPhone.addTextChangedListener(inputTextWatcher);
        mEtFax.addTextChangedListener(inputTextWatcher);
        mEtLegalId.addTextChangedListener(inputTextWatcher);
        mEtContactName.addTextChangedListener(inputTextWatcher);
        mEtContactPhone.addTextChangedListener(inputTextWatcher);

        // Receives every bus event and filters by type; the disposable goes to the base class
        // through addDisposable.
        RxBus.getDefault().toObservable().subscribe(new RxBusSubscriber<Object>() {
            @Override
            protected void event(Object o) {
                if (o instanceof SKNextEvent) {
                    doNext();
                } else if (o instanceof SKDetailEvent) {
                    doDetail(((SKDetailEvent) o).bean);
                }
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    @Override
    public SKCertification2Presenter initPresenter() {
        return new SKCertification2Presenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_certification2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SKIntoActivity) context;
    }

    /**
     * 默认数据
     */
    private void doDetail(SKDetailBean bean) {
        // A null bean or null part leaves those fields untouched. Setting text on watched
        // EditTexts fires InputTextWatcher, so prefilling also reruns checkContent and setSelect.
        if (bean != null) {
            SKDetailSub sub = bean.sub;
            if (sub != null) {
                mEtEmail.setText(sub.email);
                mEtNo.setText(sub.protocolNo);
                // Only codes 1 and 2 map to a list entry: code 2 gives mPosition 1 and the label
                // 个体工商户. The shop name is filled only when the code is one of these.
                if (sub.protocolType == 1 ||
                        sub.protocolType == 2) {
                    mPosition = sub.protocolType - 1;
                    mTvType.setText(mList.get(mPosition).name);
                    mEtName.setText(sub.shopName);
                }
            }
            SKDetailRealname realname = bean.realname;
            if (realname != null) {
                mEtLicense.setText(realname.businessNo);
                mTvLicenseStart.setText(realname.businessStartTime);
                // Each date string is also parsed into its Date field, because validation and
                // submission read the Date, not the label text.
                mDateLicenseStart = DateUtil.string2Date(realname.businessStartTime);
                mTvLiceseEnd.setText(realname.businessEndTime);
                mDateLicenseEnd = DateUtil.string2Date(realname.businessEndTime);
                mEtLegalName.setText(realname.legalPerson);
                mEtLegalPhone.setText(realname.legalPersonPhone);
                mEtFax.setText(realname.fax);
                mEtLegalId.setText(realname.legalPersonIdCard);
                mTvIdStart.setText(realname.legalPersonIdCardStartTime);
                mDateLegalStart = DateUtil.string2Date(realname.legalPersonIdCardStartTime);
                mTvIdEnd.setText(realname.legalPersonIdCardEndTime);
                mDateLegalEnd = DateUtil.string2Date(realname.legalPersonIdCardEndTime);
                mEtContactName.setText(realname.contacts);
                mEtContactPhone.setText(realname.contactsPhone);
            }
        }
    }

    private void doNext() {
        // SKNextEvent reaches every subscriber, so only the page the user sees submits.
        if (getUserVisibleHint()) {
            // A long-term end is sent as the NO_LIMIT text itself; otherwise the picked end date
            // is formatted, giving an empty string if none was picked.
            if (NO_LIMIT.equals(mTvLiceseEnd.getText())) {//长期
                doRequest(NO_LIMIT);
            } else {//非长期
                doRequest(getTimeFromDate(mDateLicenseEnd));
            }
        }
    }

    private void doRequest(String endDate) {
        String protocolType = "";
        // Turns the selected option into its code as text, e.g. mPosition 0 sends "1"; with no
        // selection (-1) an empty string is sent.
        if (mPosition >= 0) {
            protocolType = mList.get(mPosition).i + "";
        }
        // Arguments are positional and almost all Strings, so a swapped pair still compiles but
        // sends values under the wrong names; unpicked dates go out as empty strings.
        mPresenter.certificate(
                mEtEmail.getText().toString(),
                mActivity.getPhone(),
                mEtNo.getText().toString(),
                protocolType,
                mEtName.getText().toString(),
                endDate,
                mEtLicense.getText().toString(),
                getTimeFromDate(mDateLicenseStart),
                mEtContactName.getText().toString(),
                mEtContactPhone.getText().toString(),
                mEtFax.getText().toString(),
                mEtLegalName.getText().toString(),
                mEtLegalId.getText().toString(),
                getTimeFromDate(mDateLegalEnd),
                getTimeFromDate(mDateLegalStart),
                mEtLegalPhone.getText().toString(),
                mActivity.getSubId());
    }

    @Override
    public void certificateSuccess(String subId) {
        // Stores the server's subId on the activity for later steps and moves the pager to index
        // 2.
        mActivity.putSubId(subId);
        mActivity.setCurrentItem(2);
    }

    /**
     * Required fields: license number, license start, license end unless long-term, legal name,
     * legal phone, fax, ID number, both ID dates, contact name and contact phone. Email, contract
     * number, merchant type and shop name are not checked.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(mEtLicense.getText().toString())) {
            return false;
        }

        if (mDateLicenseStart == null) {
            return false;
        }

        // A missing end date passes only in long-term mode, where the no-limit option sets
        // mDateLicenseEnd to null.
        if (mDateLicenseEnd == null && !isNoLimit) {
            return false;
        }

        if (TextUtils.isEmpty(mEtLegalName.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(mEtLegalPhone.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(mEtFax.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(mEtLegalId.getText().toString())) {
            return false;
        }

        if (mDateLegalStart == null) {
            return false;
        }

        if (mDateLegalEnd == null) {
            return false;
        }

        if (TextUtils.isEmpty(mEtContactName.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(mEtContactPhone.getText().toString())) {
            return false;
        }

        return true;
    }

    /**
     * 法人身份证结束日期需晚于开始日期，日期未选时视为通过
     */
    private boolean checkIdTime() {
        if (mDateLegalStart == null) {
            return true;
        }

        if (mDateLegalEnd == null) {
            return true;
        }

        // Strict comparison of millisecond times: an end equal to the start fails.
        return mDateLegalEnd.getTime() > mDateLegalStart.getTime();
    }

    /**
     * 营业执照结束日期需晚于开始日期，长期或日期未选时视为通过
     */
    private boolean checkLicenseTime() {
        // The long-term case is detected by the label text, not by isNoLimit.
        if (NO_LIMIT.equals(mTvLiceseEnd.getText())) {
            return true;
        }

        if (mDateLicenseStart == null) {
            return true;
        }

        if (mDateLicenseEnd == null) {
            return true;
        }

        // Strict comparison again: the same start and end instant returns false.
        return mDateLicenseEnd.getTime() > mDateLicenseStart.getTime();
    }

    /**
     * 选择商家类型
     */
    private void showPicker() {
        if (mOptionsPickerView == null) {
            // Built with the activity as context; later calls reuse the view but set mList on it
            // again before showing.
            mOptionsPickerView = PickerViewUtil.setPickerView(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mPosition = options1;
                    mTvType.setText(mList.get(mPosition).name);
                    mActivity.setSelect(checkContent());
                    // Option 0 (enterprise) sets the activity's open flag to true; the other
                    // option sets it to false.
                    if (mPosition == 0) {
                        mActivity.putOpen(true);
                    } else {
                        mActivity.putOpen(false);
                    }
                }
            }).build();
        }
        mOptionsPickerView.setPicker(mList);
        mOptionsPickerView.show();
    }

    /**
     * 显示日期选择框
     */
    private void showPicker(Date date) {
        // Opens on the field's current date, or on today when nothing is picked yet.
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(date);
        }
        if (mTimePickerView == null) {
            mTimePickerView = PickerViewUtil.setTimePickerView_yyyymmdd(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // mType, set in onClick just before show, decides which Date field and label
                    // receive the picked date.
                    if (mType == 1) {
                        mDateLicenseStart = date;
                        mTvLicenseStart.setText(DateUtil.date2String(date));
                    } else if (mType == 2) {
                        mDateLicenseEnd = date;
                        mTvLiceseEnd.setText(DateUtil.date2String(date));
                    } else if (mType == 3) {
                        mDateLegalStart = date;
                        mTvIdStart.setText(DateUtil.date2String(date));
                    } else if (mType == 4) {
                        mDateLegalEnd = date;
                        mTvIdEnd.setText(DateUtil.date2String(date));
                    }
                    mActivity.setSelect(checkContent());
                }
            }).build();
        }
        mTimePickerView.setDate(calendar);
        mTimePickerView.show();
    }

    /**
     * 选择营业执照结束日期，可选长期
     */
    private void showPickerNoLimit(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(date);
        }
        if (mTimePickerViewNoLimit == null) {
            mTimePickerViewNoLimit = PickerViewUtil.setTimePickerView_yyyymmdd(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Picking an actual date leaves long-term mode.
                    isNoLimit = false;
                    mDateLicenseEnd = date;
                    mTvLiceseEnd.setText(DateUtil.date2String(date));
                    mActivity.setSelect(checkContent());
                }
            }).setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvNoLimit = (TextView) v.findViewById(R.id.tv_nolimit);
                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                    tvNoLimit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Long-term clears the Date and shows NO_LIMIT; doNext and
                            // checkLicenseTime detect this by the label, and checkContent by
                            // isNoLimit.
                            isNoLimit = true;
                            mDateLicenseEnd = null;
                            mTvLiceseEnd.setText(NO_LIMIT);
                            mTimePickerViewNoLimit.dismiss();
                        }
                    });

                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Submit delivers the selection through returnData before closing the
                            // picker.
                            mTimePickerViewNoLimit.returnData();
                            mTimePickerViewNoLimit.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTimePickerViewNoLimit.dismiss();
                        }
                    });
                }
            }).build();
        }
        mTimePickerViewNoLimit.setDate(calendar);
        mTimePickerViewNoLimit.show();
    }

    /**
     * 将Date转换成yyyy-MM-dd
     */
    private String getTimeFromDate(Date date) {
        // Null gives an empty string, which is what doRequest sends for an unpicked date.
        if (date == null)
            return "";
        // Uses the default locale and time zone; month and day are zero-padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Only afterTextChanged does work: after each edit it reruns checkContent and updates the
     * activity's next action.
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

}
