/*
 * Collects the business-license, legal-person and contact details for a certification step hosted
 * by SKIntoActivity. It prefills them from the activity's detail bean and from later SKDetailEvent
 * posts. Every edit or date pick reruns checkContent and reports the result through
 * mActivity.setSelect, while the two date pickers write both a Date field and its label. When an
 * SKNextEvent arrives while this page is visible, doNext formats the dates and doRequest sends all
 * values to the presenter; certificateSuccess then asks the activity for item 2. The Date fields,
 * isNoLimit and mType are the state that clicks, pickers and checks share.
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

import com.guang.listener.CustomListener;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseFragment;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailRealname;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.presenter.SKCertificationPresenter;
import com.zj.presenter.contract.SKCertificationContract;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.utils.DateUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.view.wheelview.TimePickerView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SKCertificationFragment extends BaseFragment<SKCertificationPresenter>
        implements SKCertificationContract.View {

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
     * Marker text shown on the license end label and sent as the end date when the no-limit option
     * is chosen in the end-date picker.
     */
    private final String NO_LIMIT = "9999-12-31";
    private TimePickerView mTimePickerView;
    private TimePickerView mTimePickerViewNoLimit;
    private SKIntoActivity mActivity;

    /**
     * Selects which field the shared picker in showPicker fills. onClick sets 1 for license start,
     * 3 for ID start and 4 for ID end before opening it, and the listener reads it only when a
     * date is confirmed.
     */
    private int mType = 1;
    /**
     * True after the no-limit option is tapped and false again after a real end date is picked;
     * checkContent accepts a null license end date only while it is true.
     */
    private boolean isNoLimit = false;

    /**
     * Parsed or picked dates kept beside their labels, where null means not set yet. checkContent
     * and doRequest read these rather than the label text, except for the license end marker.
     */
    private Date mDateLicenseStart;
    private Date mDateLicenseEnd;
    private Date mDateLegalStart;
    private Date mDateLegalEnd;

    private String mSubId;

    @Override
    public SKCertificationPresenter initPresenter() {
        return new SKCertificationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sk_certification;
    }

    @Override
    protected void autoRequest() {
        // mActivity is assigned in onAttach, so this relies on the fragment being attached before
        // autoRequest runs.
        SKDetailBean bean = mActivity.getSKDetailBean();
        doDetail(bean);

        // Listens to every bus event and acts only on the two types below; the Disposable is
        // handed to addDisposable from BaseFragment.
        RxBus.getDefault().toObservable().subscribe(new RxBusSubscriber<Object>() {
            @Override
            protected void event(Object o) {
                if (o instanceof SKNextEvent) {
                    doNext();
                } else if (o instanceof SKDetailEvent) {
                    SKDetailBean bean = ((SKDetailEvent) o).bean;
                    doDetail(bean);
                }
            }

            @Override
            protected void subscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void doDetail(SKDetailBean bean) {
        // A null bean, or a bean without realname, leaves every field as it is.
        if (bean != null && bean.realname != null) {
            SKDetailRealname detail = bean.realname;
            mEtLicense.setText(detail.businessNo);
            mTvLicenseStart.setText(detail.businessStartTime);
            mDateLicenseStart = DateUtil.string2Date(detail.businessStartTime);

            mTvLiceseEnd.setText(detail.businessEndTime);
            mDateLicenseEnd = DateUtil.string2Date(detail.businessEndTime);

            mEtLegalName.setText(detail.legalPerson);
            mEtLegalPhone.setText(detail.legalPersonPhone);
            mEtFax.setText(detail.fax);

            mEtLegalId.setText(detail.legalPersonIdCard);

            mTvIdStart.setText(detail.legalPersonIdCardStartTime);
            mDateLegalStart = DateUtil.string2Date(detail.legalPersonIdCardStartTime);

            mTvIdEnd.setText(detail.legalPersonIdCardEndTime);
            mDateLegalEnd = DateUtil.string2Date(detail.legalPersonIdCardEndTime);

            // setText on a watched EditText fires InputTextWatcher. If initViews has already
            // attached the watchers, filling the contact phone after all four dates lets the last
            // checkContent see the complete prefilled state.
            mEtContactName.setText(detail.contacts);
            mEtContactPhone.setText(detail.contactsPhone);
        }
    }

    @Override
    public void initViews() {
        Logger.i("SK_certification");
        // The activity's select state starts false until checkContent first passes.
        mActivity.setSelect(false);
        // One watcher serves all seven EditTexts because each edit only needs the whole form
        // rechecked.
        InputTextWatcher inputTextWatcher = new InputTextWatcher();
        mEtLicense.addTextChangedListener(inputTextWatcher);
        mEtLegalName.addTextChangedListener(inputTextWatcher);
        mEtLegalPhone.addTextChangedListener(inputTextWatcher);
        mEtFax.addTextChangedListener(inputTextWatcher);
        mEtLegalId.addTextChangedListener(inputTextWatcher);
        mEtContactName.addTextChangedListener(inputTextWatcher);
        mEtContactPhone.addTextChangedListener(inputTextWatcher);
    }

    private void doNext() {
        // Every subscribed page receives SKNextEvent, so only the page the user can see sends its
        // form.
        if (getUserVisibleHint()) {
            // If the end label's text equals NO_LIMIT, that marker is sent as the end date.
            // Otherwise mDateLicenseEnd is formatted, which gives an empty string when it is null.
            if (NO_LIMIT.equals(mTvLiceseEnd.getText())) {
                doRequest(NO_LIMIT);
            } else {
                doRequest(getTimeFromDate(mDateLicenseEnd));
            }
        }
    }

    @Override
    public void certificateSuccess() {
        // Contract callback for a successful certificate request; it asks the activity to show
        // item 2.
        mActivity.setCurrentItem(2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is an SKIntoActivity; the other methods here
        // all use mActivity.
        mActivity = (SKIntoActivity) context;
    }

    @OnClick({R.id.tv_license_start, R.id.tv_license_end, R.id.tv_id_start, R.id.tv_id_end})
    public void onClick(View view) {
        // Each start label and the ID end label first set mType so the shared picker knows where
        // to write, then open it seeded with that field's current date.
        switch (view.getId()) {
            case R.id.tv_license_start:
                mType = 1;
                showPicker(mDateLicenseStart);
                break;
            case R.id.tv_license_end:
                // The license end label uses its own picker with a no-limit option and leaves
                // mType unchanged.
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
            default:
                break;
        }
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after any change in any of the seven fields and pushes the new form state to
            // the activity.
            mActivity.setSelect(checkContent());
        }
    }


    /**
     * Returns true only when all of these hold: license number, legal name, legal phone, fax,
     * legal ID, contact name and contact phone are non-empty; license start and both ID dates are
     * set; and the license end date is set or isNoLimit is true. Checks stop at the first failure,
     * so an empty fax returns false without looking at any later field.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(mEtLicense.getText().toString())) {
            return false;
        }

        if (mDateLicenseStart == null) {
            return false;
        }

        // A null end date passes only in no-limit mode.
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

        return !TextUtils.isEmpty(mEtContactPhone.getText().toString());
    }

    /**
     * The ID end date must lie after its start date; unset dates pass.
     */
    private boolean checkIdTime() {
        if (mDateLegalStart == null || mDateLegalEnd == null) {
            return true;
        }
        return mDateLegalEnd.getTime() > mDateLegalStart.getTime();
    }

    /**
     * The license end date must lie after its start date; "no limit" and unset dates pass.
     */
    private boolean checkLicenseTime() {
        if (NO_LIMIT.equals(mTvLiceseEnd.getText())) {
            return true;
        }
        if (mDateLicenseStart == null || mDateLicenseEnd == null) {
            return true;
        }
        return mDateLicenseEnd.getTime() > mDateLicenseStart.getTime();
    }

    /**
     * Opens the single shared date picker, positioned on the given date or on today when it is
     * null.
     */
    private void showPicker(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(date);
        }

        // Built once on first use and then reused. Because the listener reads mType when a date is
        // confirmed, the field it fills is the one last clicked in onClick.
        if (mTimePickerView == null) {
            mTimePickerView = PickerViewUtil.setTimePickerView_yyyymmdd(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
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
                    // Any picked date can complete or break the form, so the select state is
                    // recomputed here as well as in the text watcher.
                    mActivity.setSelect(checkContent());
                }
            }).build();
        }

        mTimePickerView.setDate(calendar);
        mTimePickerView.show();
    }

    /**
     * Works like showPicker but only for the license end date. It has its own lazily built picker
     * and a custom layout that adds a no-limit option plus its own confirm and cancel buttons.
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
                    // Picking a real date leaves no-limit mode, so checkContent again requires
                    // mDateLicenseEnd.
                    isNoLimit = false;
                    mDateLicenseEnd = date;
                    mTvLiceseEnd.setText(DateUtil.date2String(date));
                    mActivity.setSelect(checkContent());
                }
            }).setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    // These ids come from pickerview_custom_time2, the layout passed to
                    // setLayoutRes.
                    TextView tvNoLimit =  v.findViewById(R.id.tv_nolimit);
                    Button btnSubmit =  v.findViewById(R.id.btnSubmit);
                    Button btnCancel =  v.findViewById(R.id.btnCancel);

                    tvNoLimit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No-limit clears the end date and shows the marker; doNext sends the
                            // marker when the label text matches it.
                            isNoLimit = true;
                            mDateLicenseEnd = null;
                            mTvLiceseEnd.setText(NO_LIMIT);
                            mTimePickerViewNoLimit.dismiss();
                        }
                    });
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm calls returnData before closing the picker.
                            mTimePickerViewNoLimit.returnData();
                            mTimePickerViewNoLimit.dismiss();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the picker without touching any field.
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
     * Arguments reach the presenter by position: license end first, then license number and start,
     * contact name and phone, fax, legal name and ID, ID end before ID start, legal phone, and the
     * sub id held by the activity. Any reordering has to be matched in the presenter's parameter
     * list.
     */
    private void doRequest(String licEnd) {
        mPresenter.certificate(licEnd,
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

    /**
     * Formats a date as year-month-day with zero-padded month and day, so month 3, day 5 gives a
     * string ending in -03-05. A null date gives an empty string, which is what doRequest sends
     * for any unset date.
     */
    private String getTimeFromDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
