/*
 * Collects identity-card data and, for some authentication types, business-licence data for a
 * store authentication step, then submits it through the presenter. The host activity's auth type
 * sets which sections are visible, and the completeness check, the loading of saved data and the
 * submission all read that same visibility. Each photo goes from a picker dialog to a local
 * preview, a background upload and, for three of them, OCR. Upload results fill the URL fields,
 * and OCR results come back over the RxBus as events that fill the text fields. After every such
 * change, edit or date pick, the Next button's selected state is recomputed, and Next submits only
 * while it is selected.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guang.listener.CustomListener;
import com.zj.base.BaseFragment;
import com.zj.model.bean.SftAttestationBean;
import com.zj.model.event.OCRResultEvent;
import com.zj.model.http.RxUtil;
import com.zj.presenter.SftLisenceInfoPresenter;
import com.zj.presenter.contract.SftLisenceInfoContract;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.dialog.SftUploadDialog;
import com.zj.utils.DateUtil;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.OcrUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.utils.UpLoadImageUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.view.wheelview.TimePickerView;
import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

/**
 * Content: 身份证信息和证件照信息
 */

public class SftLisenceInfoFragment extends BaseFragment<SftLisenceInfoPresenter> implements SftLisenceInfoContract.View {

    /**
     * Identity-card portrait-side photo; its click and upload code is 2, set in initUploadView.
     */
    @BindView(R.id.upload_imgface)
    UploadImgView mUploadFace;
    @BindView(R.id.upload_imgnation)
    UploadImgView mUploadNation;
    @BindView(R.id.upload_imghand)
    UploadImgView mUploadHand;
    @BindView(R.id.upload_imglisence)
    UploadImgView mUploadLisence;
    /**
     * Opening-account permit photo, code 6. It is INVISIBLE for auth type 2 and VISIBLE for type
     * 3, and that visibility decides whether its URL is required and sent.
     */
    @BindView(R.id.upload_imgopen)
    UploadImgView mUploadOpen;
    /**
     * Licence section container. Its visibility, set in initViews, decides whether the licence
     * fields are filled from saved data, required by getSelectStates and copied into the request.
     */
    @BindView(R.id.ll_switchshow)
    LinearLayout mLlSwitchShow;
    /**
     * Acts as the submit button. Its selected state marks that all required input is present, and
     * onClick ignores taps while it is not selected.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_idcard_start)
    TextView mTvIdCardStart;
    @BindView(R.id.tv_idcard_end)
    TextView mTvIdCardEnd;
    @BindView(R.id.et_lisence)
    EditText mEtLisenceName;
    @BindView(R.id.et_legalname)
    EditText mEtLegalName;
    @BindView(R.id.et_code)
    EditText mEtCreditCode;
    @BindView(R.id.et_scenes)
    EditText mEtScenes;
    @BindView(R.id.et_legalidcard)
    EditText mEtLegalIdcard;
    /**
     * Can show either a formatted picked date or the NO_LIMIT text when the permanent option is
     * chosen.
     */
    @BindView(R.id.tv_lisenceend)
    TextView mTvLisenceEnd;
    @BindView(R.id.tv_lisencestart)
    TextView mTvLisenceStart;

    /**
     * Host activity, set in onAttach. It supplies the store id, auth number, auth type, merchant
     * type and free-store flag, and registerSuccess moves it to the next step.
     */
    private SftAuthActivity mActivity;
    /**
     * Holds the OCR event subscription made in initViews so onDestroyView can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Shared date picker for identity start, identity end and licence start. It is built once and
     * reused, and mTypeData tells its listener which field to fill.
     */
    private TimePickerView mTimePickerView;
    /**
     * Separate picker for the licence end date, whose custom layout adds the permanent option.
     */
    private TimePickerView mTimePickerViewNoLimit;

    /**
     * Local file paths of the chosen photos. They are shown while uploading and cleared in
     * stopLoadingStatus when an upload fails.
     */
    private String mPathFace;
    private String mPathNation;
    private String mPathHand;
    private String mPathLisence;
    private String mPathOpen;

    /**
     * Server URLs of the uploaded photos. Only these count toward completeness and go into the
     * request; an empty value means no usable photo.
     */
    private String mUrlFace;
    private String mUrlNation;
    private String mUrlHand;
    private String mUrlLisence;
    private String mUrlOpen;

    /**
     * Dates behind the date labels, used only as the starting position of the pickers; null opens
     * the picker on today.
     */
    private Date mDateIdCardStart;
    private Date mDateIdCardEnd;
    private Date mDateLisenceStart;
    private Date mDateLisenceEnd;

    /**
     * Target of the shared picker: 1 is identity start, 2 is identity end and 3 is licence start.
     * It must be set before showPicker, because the listener reads it when a date is chosen.
     */
    private int mTypeData;
    private boolean isNoLimit;

    /**
     * Text written into the licence end label, and so sent as the end date, when the permanent
     * option is picked.
     */
    private final String NO_LIMIT = "9999-12-31";

    private OcrUtil mOcrUtil;

    /**
     * True from onResume until onDestroyView. Upload callbacks that finish outside this window are
     * dropped so they do not touch a destroyed view.
     */
    private boolean isAlive;

    @Override
    public SftLisenceInfoPresenter initPresenter() {
        return new SftLisenceInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sft_lisenceinfo;
    }

    @Override
    public void autoRequest() {
        // Loads any previously saved authentication data for the current store; the result arrives
        // in getAttestationSuccess.
        mPresenter.getAttestationInfo(mActivity.getStoreId());
    }

    /**
     * Fills the form from saved data. The licence part is applied only when its section is
     * visible, so the visibility set in initViews must already be in place. A null bean leaves the
     * form untouched.
     */
    @Override
    public void getAttestationSuccess(SftAttestationBean bean) {
        if (bean == null) {
            return;
        }
        // 证件照信息
        mUrlFace = bean.principalIdCardPortraitPhoto;
        mUrlNation = bean.principalIdCardNationalEmblemPhoto;
        mUrlHand = bean.principalIdCardHandPhoto;
        mUploadFace.setImageResources(mUrlFace);
        mUploadNation.setImageResources(mUrlNation);
        mUploadHand.setImageResources(mUrlHand);
        // 身份证信息
        mDateIdCardStart = DateUtil.string2Date4(bean.principalIdCardStartDate);
        mTvIdCardStart.setText(DateUtil.date2String(mDateIdCardStart));
        mDateIdCardEnd = DateUtil.string2Date4(bean.principalIdCardEndDate);
        mTvIdCardEnd.setText(DateUtil.date2String(mDateIdCardEnd));
        mEtLegalName.setText(bean.principalPerson);
        mEtLegalIdcard.setText(bean.principalIdCardNo);
        // 证件信息
        if (mLlSwitchShow.getVisibility() == View.VISIBLE) {
            mUrlLisence = bean.bussAuthPhoto;
            mUploadLisence.setImageResources(mUrlLisence);
            // The permit URL is taken only for auth type 3, the only case where mUploadOpen is
            // VISIBLE.
            if (mUploadOpen.getVisibility() == View.VISIBLE) {
                mUrlOpen = bean.openAccountCard;
                mUploadOpen.setImageResources(mUrlOpen);
            }
            mDateLisenceStart = DateUtil.string2Date(bean.bussAuthStartDate);
            mTvLisenceStart.setText(DateUtil.date2String(mDateLisenceStart));
            mDateLisenceEnd = DateUtil.string2Date(bean.bussAuthEndDate);
            mTvLisenceEnd.setText(DateUtil.date2String(mDateLisenceEnd));
            mEtLisenceName.setText(bean.legalPerson);
            mEtCreditCode.setText(bean.unifiedSocialCreditCode);
            mEtScenes.setText(bean.address);
        }
        // Saved data can complete the form by itself, so the button state is refreshed without
        // waiting for user input.
        mTvNext.setSelected(getSelectStates());
    }

    @Override
    public void initViews() {
        // Auth type 1 hides the whole licence section, type 2 shows it without the permit photo,
        // and type 3 shows both. Any other value leaves the layout's own visibility.
        switch (mActivity.getAuthType()) {
            case 1:
                mLlSwitchShow.setVisibility(View.GONE);
                break;
            case 2:
                mLlSwitchShow.setVisibility(View.VISIBLE);
                mUploadOpen.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mLlSwitchShow.setVisibility(View.VISIBLE);
                mUploadOpen.setVisibility(View.VISIBLE);
                break;
        }
        // One watcher serves all five text fields, because each of them only triggers a new
        // completeness check.
        MyTextWatcher watcher = new MyTextWatcher();
        mEtLegalName.addTextChangedListener(watcher);
        mEtLegalIdcard.addTextChangedListener(watcher);
        mEtLisenceName.addTextChangedListener(watcher);
        mEtCreditCode.addTextChangedListener(watcher);
        mEtScenes.addTextChangedListener(watcher);
        initUploadView();
        // Receives OCR results that startOcr posts to the bus. Empty recognised values are
        // skipped, so OCR never clears text the user typed.
        RxBus.getDefault().toObservable(OCRResultEvent.class)
                .compose(RxUtil.<OCRResultEvent>defaultScheduler())
                .subscribe(new RxBusSubscriber<OCRResultEvent>() {
                    @Override
                    protected void event(OCRResultEvent event) {
                        switch (event.type) {
                            case 0:
                                // 身份证信息(正面)
                                if (!TextUtils.isEmpty(event.idCardName)) {
                                    mEtLegalName.setText(event.idCardName);
                                }
                                if (!TextUtils.isEmpty(event.idCardNum)) {
                                    mEtLegalIdcard.setText(event.idCardNum);
                                }
                                break;
                            case 1:
                                // 身份证信息(反面)
                                setFormatTime(mTvIdCardStart, event.idCardStartTime);
                                setFormatTime(mTvIdCardEnd, event.idCardEndTime);
                                break;
                            case 2:
                                // 营业执照
                                setFormatTime(mTvLisenceStart, event.lisenceStartTime);
                                setFormatTime(mTvLisenceEnd, event.lisenceEndTime);
                                if (!TextUtils.isEmpty(event.lisenceName)) {
                                    mEtLisenceName.setText(event.lisenceName);
                                }
                                if (!TextUtils.isEmpty(event.lisenceNum)) {
                                    mEtCreditCode.setText(event.lisenceNum);
                                }
                                if (!TextUtils.isEmpty(event.lisenceScenes)) {
                                    mEtScenes.setText(event.lisenceScenes);
                                }
                                break;
                        }
                        // OCR can fill the last missing field, so the button state is checked
                        // after every event.
                        mTvNext.setSelected(getSelectStates());
                    }

                    @Override
                    protected void subscribe(Disposable disposable) {
                        // The disposable is kept so the subscription ends with the view instead of
                        // outliving it.
                        mDisposable = disposable;
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onAttach, which is why mActivity is null-checked before the
        // screen is locked to portrait.
        if (isVisibleToUser && mActivity != null) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (SftAuthActivity) context;
    }

    /**
     * Each date label hides the keyboard first so the picker is not covered. The shared picker is
     * told which field it is filling before it opens.
     */
    @OnClick({R.id.tv_idcard_start, R.id.tv_idcard_end, R.id.tv_next,
            R.id.tv_lisenceend, R.id.tv_lisencestart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_idcard_start:
                KeyboardUtil.hindKeyBoard(mActivity);
                mTypeData = 1;
                showPicker(mDateIdCardStart);
                break;
            case R.id.tv_idcard_end:
                KeyboardUtil.hindKeyBoard(mActivity);
                mTypeData = 2;
                showPicker(mDateIdCardEnd);
                break;
            // mTypeData is not set here, because the licence end date uses its own picker, whose
            // listener always writes the end date.
            case R.id.tv_lisenceend:
                KeyboardUtil.hindKeyBoard(mActivity);
                showPickerNoLimit(mDateLisenceEnd);
                break;
            case R.id.tv_lisencestart:
                KeyboardUtil.hindKeyBoard(mActivity);
                mTypeData = 3;
                showPicker(mDateLisenceStart);
                break;
            case R.id.tv_next:
                // A tap on an unselected Next does nothing, so a request is sent only when
                // getSelectStates last returned true.
                if (mTvNext.isSelected()) {
                    doRequest();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isAlive first makes upload callbacks that finish later skip all view updates.
        isAlive = false;
        RxUtil.disposable(mDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms upload callbacks once the fragment is in the foreground.
        isAlive = true;
    }

    /**
     * Called after registration succeeds. Auth type 3 takes the account name from the licence name
     * field, and every other type takes the legal person's name. The activity then moves to
     * position 2.
     */
    @Override
    public void registerSuccess() {
        switch (mActivity.getAuthType()) {
            case 1:
                mActivity.setAccoutName(mEtLegalName.getText().toString());
                break;
            case 2:
                mActivity.setAccoutName(mEtLegalName.getText().toString());
                break;
            case 3:
                mActivity.setAccoutName(mEtLisenceName.getText().toString());
                break;
            default:
                mActivity.setAccoutName(mEtLegalName.getText().toString());
                break;
        }
        mActivity.setPosition(2);
    }

    /*******************
     *                                  private methods
     ********************/

    /**
     * 提交请求
     */
    private void doRequest() {
        // Builds the request from the current form. The URLs are the uploaded ones, not local
        // paths, and licence data is included only when its section is visible.
        SftAttestationBean bean = new SftAttestationBean();
        bean.authNo = mActivity.getAuthNo();
        // 自然人信息
        bean.principalIdCardPortraitPhoto = mUrlFace;
        bean.principalIdCardNationalEmblemPhoto = mUrlNation;
        bean.principalIdCardHandPhoto = mUrlHand;
        // Dates are sent as the label text, so a permanent licence end is sent as NO_LIMIT.
        bean.principalIdCardStartDate = mTvIdCardStart.getText().toString();
        bean.principalIdCardEndDate = mTvIdCardEnd.getText().toString();
        bean.principalPerson = mEtLegalName.getText().toString();
        bean.principalIdCardNo = mEtLegalIdcard.getText().toString();
        // 法人信息
        if (mLlSwitchShow.getVisibility() == View.VISIBLE) {
            bean.bussAuthPhoto = mUrlLisence;
            if (mUploadOpen.getVisibility() == View.VISIBLE) {
                bean.openAccountCard = mUrlOpen;
            }
            bean.bussAuthStartDate = mTvLisenceStart.getText().toString();
            bean.bussAuthEndDate = mTvLisenceEnd.getText().toString();
            bean.legalPerson = mEtLisenceName.getText().toString();
            bean.unifiedSocialCreditCode = mEtCreditCode.getText().toString();
            bean.address = mEtScenes.getText().toString();
        }
        bean.merchantType = mActivity.getMerchantType();
        // The credit code is also copied into bussAuthNum outside the visibility check, so it is
        // sent, possibly empty, even when the licence section is hidden.
        bean.bussAuthNum = mEtCreditCode.getText().toString();
        bean.storeId = mActivity.getStoreId();
        // 发起请求
        mPresenter.register(mActivity.isFreeStore(), bean);
    }

    /**
     * 获取按钮点击状态
     */
    private boolean getSelectStates() {
        // Returns false at the first missing required item, otherwise true. For auth type 2 the
        // section is visible but mUploadOpen is INVISIBLE, so the permit URL is skipped while all
        // licence fields remain required. For type 1 only the three identity photos and four
        // identity fields count.
        if (TextUtils.isEmpty(mUrlFace)) {
            return false;
        }
        if (TextUtils.isEmpty(mUrlNation)) {
            return false;
        }
        if (TextUtils.isEmpty(mUrlHand)) {
            return false;
        }
        if (TextUtils.isEmpty(mTvIdCardStart.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvIdCardEnd.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtLegalName.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtLegalIdcard.getText())) {
            return false;
        }
        // Licence items are required only while the section is on screen, matching what doRequest
        // sends.
        if (mLlSwitchShow.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mUrlLisence)) {
                return false;
            }
            if (mUploadOpen.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mUrlOpen)) {
                    return false;
                }
            }
            if (TextUtils.isEmpty(mTvLisenceStart.getText())) {
                return false;
            }
            if (TextUtils.isEmpty(mTvLisenceEnd.getText())) {
                return false;
            }
            if (TextUtils.isEmpty(mEtLisenceName.getText())) {
                return false;
            }
            if (TextUtils.isEmpty(mEtCreditCode.getText())) {
                return false;
            }
            if (TextUtils.isEmpty(mEtScenes.getText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化图片选择框
     */
    private void initUploadView() {
        /* 非点击回调 */
        SftUploadDialog.Callback uploadCallback = new SftUploadDialog.Callback() {
            // Handles a photo chosen in the dialog. It shows the local file at once with a loading
            // state, starts OCR where recognition applies and then uploads. Unknown types return
            // before any upload.
            @Override
            public void success(int type, String path) {
                KeyboardUtil.hindKeyBoard(mActivity);
                switch (type) {
                    // Types 0 and 1 update no view here but still go on to uploadImage below.
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // 身份证人像面
                        mPathFace = path;
                        mUploadFace.setImagePath(path);
                        mUploadFace.setLoadingStatus(true);
                        // OCR code 0 reads name and number from the portrait side, and code 1
                        // below reads validity dates from the emblem side; they match the event
                        // types handled in initViews.
                        startOcr(0, path);
                        break;
                    case 3:
                        // 身份证国徽面
                        mPathNation = path;
                        mUploadNation.setImagePath(path);
                        mUploadNation.setLoadingStatus(true);
                        startOcr(1, path);
                        break;
                    case 4:
                        // The hand-held photo and the permit photo are uploaded without OCR.
                        mPathHand = path;
                        mUploadHand.setImagePath(path);
                        mUploadHand.setLoadingStatus(true);
                        break;
                    case 5:
                        mPathLisence = path;
                        mUploadLisence.setImagePath(path);
                        mUploadLisence.setLoadingStatus(true);
                        startOcr(2, path);
                        break;
                    case 6:
                        mPathOpen = path;
                        mUploadOpen.setImagePath(path);
                        mUploadOpen.setLoadingStatus(true);
                        break;
                    default:
                        return;
                }
                // The dialog type code is passed through unchanged, so the upload callback can
                // route its result to the same view in stopLoadingStatus.
                uploadImage(type, true, path);
            }
        };
        /* 点击回调CallBack */
        UploadImgView.Callback clickCallback = new UploadImgView.Callback() {
            // Opens the upload dialog for the tapped view, titled with that photo's name and given
            // its current URL. While that view is still uploading the tap is ignored, so a second
            // upload cannot start for the same slot.
            @Override
            public void onClick(int type) {
                KeyboardUtil.hindKeyBoard(mActivity);
                String url;
                String title;
                switch (type) {
                    case 0:
                        url = "";
                        title = "";
                        break;
                    case 1:
                        url = "";
                        title = "";
                        break;
                    case 2:
                        if (mUploadFace.isLoading()) {
                            return;
                        }
                        url = mUrlFace;
                        title = "身份证人像面";
                        break;
                    case 3:
                        if (mUploadNation.isLoading()) {
                            return;
                        }
                        url = mUrlNation;
                        title = "身份证国徽面";
                        break;
                    case 4:
                        if (mUploadHand.isLoading()) {
                            return;
                        }
                        url = mUrlHand;
                        title = "手持身份证照";
                        break;
                    case 5:
                        if (mUploadLisence.isLoading()) {
                            return;
                        }
                        url = mUrlLisence;
                        title = "营业执照";
                        break;
                    case 6:
                        if (mUploadOpen.isLoading()) {
                            return;
                        }
                        url = mUrlOpen;
                        title = "开户许可证照";
                        break;
                    default:
                        return;
                }
                // The type number is also the fragment tag, so each photo slot gets its own tag.
                SftUploadDialog dialog = SftUploadDialog.newInstance(type, title, url);
                dialog.setCallback(uploadCallback);
                dialog.show(getFragmentManager(), "" + type);
            }
        };
        // The codes 2 to 6 registered here are the type values that both callbacks switch on.
        mUploadFace.setCallback(0x02, clickCallback);
        mUploadNation.setCallback(0x03, clickCallback);
        mUploadHand.setCallback(0x04, clickCallback);
        mUploadLisence.setCallback(0x05, clickCallback);
        mUploadOpen.setCallback(0x06, clickCallback);
    }

    /**
     * 设置格式化时间
     */
    private void setFormatTime(TextView tv, String s) {
        // Formats an OCR date string for display. A 6-character value is parsed with string2Date7
        // and an 8-character value with string2Date6. Any other length, or empty input, yields no
        // result.
        String result = null;
        if (!TextUtils.isEmpty(s)) {
            if (s.length() == 6) {
                Date date = DateUtil.string2Date7(s);
                result = DateUtil.date2String(date);
            } else if (s.length() == 8) {
                Date date = DateUtil.string2Date6(s);
                result = DateUtil.date2String(date);
            }
        }
        // The label is only overwritten when formatting produced text, so a failed parse keeps the
        // previous value.
        if (!TextUtils.isEmpty(result)) {
            tv.setText(result);
        }
    }

    /**
     * 显示pickerview
     */
    private void showPicker(Date date) {
        // Opens the shared picker on the field's current date, or on today when none is stored
        // yet.
        Calendar instance = Calendar.getInstance();
        if (date == null) {
            instance.setTime(new Date());
        } else {
            instance.setTime(date);
        }
        // Built lazily on first use; later calls reuse the same instance and listener.
        if (mTimePickerView == null) {
            mTimePickerView = PickerViewUtil
                    .setTimePickerView_yyyymmdd(mActivity, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Sets both the backing Date and the label for the field chosen by
                            // mTypeData; any other value only refreshes the button state.
                            if (mTypeData == 0x01) {
                                mDateIdCardStart = date;
                                mTvIdCardStart.setText(DateUtil.date2String(date));
                            } else if (mTypeData == 0x02) {
                                mDateIdCardEnd = date;
                                mTvIdCardEnd.setText(DateUtil.date2String(date));
                            } else if (mTypeData == 0x03) {
                                mDateLisenceStart = date;
                                mTvLisenceStart.setText(DateUtil.date2String(date));
                            }
                            mTvNext.setSelected(getSelectStates());
                        }
                    }).build();
        }
        // The date is set on every call because the picker instance is shared between the three
        // fields.
        mTimePickerView.setDate(instance);
        mTimePickerView.show();
    }

    /**
     * 显示时间pickerview(含永久选项)
     */
    private void showPickerNoLimit(Date date) {
        // Same start-date rule as showPicker, applied to the licence end picker.
        Calendar instance = Calendar.getInstance();
        if (date == null) {
            instance.setTime(new Date());
        } else {
            instance.setTime(date);
        }
        if (mTimePickerViewNoLimit == null) {
            mTimePickerViewNoLimit = PickerViewUtil
                    .setTimePickerView_yyyymmdd(mActivity, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // A real date replaces any earlier permanent choice and clears the
                            // permanent flag.
                            isNoLimit = false;
                            mDateLisenceEnd = date;
                            mTvLisenceEnd.setText(DateUtil.date2String(date));
                            mTvNext.setSelected(getSelectStates());
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvNoLimit = v.findViewById(R.id.tv_nolimit);
                            Button btnSubmit = v.findViewById(R.id.btnSubmit);
                            Button btnCancel = v.findViewById(R.id.btnCancel);
                            tvNoLimit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The permanent option stores no date, so the next opening of
                                    // the picker starts on today while the label keeps the
                                    // NO_LIMIT text.
                                    isNoLimit = true;
                                    mDateLisenceEnd = null;
                                    mTvLisenceEnd.setText(NO_LIMIT);
                                    mTimePickerViewNoLimit.dismiss();
                                    mTvNext.setSelected(getSelectStates());
                                }
                            });
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The custom layout replaces the default buttons, so submit
                                    // calls returnData on the picker and then closes it; cancel
                                    // only closes.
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
        mTimePickerViewNoLimit.setDate(instance);
        mTimePickerViewNoLimit.show();
    }

    /**
     * 开启OCR扫描
     */
    private void startOcr(int type, String url) {
        // OcrUtil and its callback are created once. Results are posted to the RxBus instead of
        // touching the views directly, and the subscription made in initViews applies them.
        if (mOcrUtil == null) {
            mOcrUtil = new OcrUtil();
            mOcrUtil.setCallback(new OcrUtil.Callback() {
                @Override
                public void getFace(String name, String no) {
                    RxBus.getDefault().post(new OCRResultEvent(0x00, name, no));
                }

                @Override
                public void getBack(String start, String end) {
                    RxBus.getDefault().post(new OCRResultEvent(0x01, start, end));
                }

                @Override
                public void getLisence(String start, String end, String name,
                    String num, String scenes) {
                    // The licence result is posted through the five-argument constructor, without
                    // the explicit type code used by the two identity results.
                    RxBus.getDefault().post(new OCRResultEvent(start, end, name, num, scenes));
                }

                @Override
                public void getCard(String num) {

                }

                @Override
                public void getNum(String num) {

                }
            });
        }
        // The type argument selects the recognition kind: 0 for portrait side, 1 for emblem side
        // and 2 for licence.
        mOcrUtil.startDistinguish(url, type);
    }

    /**
     * 根据类型停止Loading状态
     */
    private void stopLoadingStatus(int type, String success_url) {
        // Ends the loading state of the photo view for the given type and stores the upload result
        // as its URL. A null or empty URL means failure: the local path is cleared too, so the
        // view is reset and the photo counts as missing again.
        switch (type) {
            case 2:
                mUrlFace = success_url;
                // On success the local path is kept and passed with the URL to the view.
                if (TextUtils.isEmpty(success_url)) {
                    mPathFace = null;
                }
                mUploadFace.setImageResources(success_url, mPathFace);
                mUploadFace.setLoadingStatus(false);
                break;
            case 3:
                mUrlNation = success_url;
                if (TextUtils.isEmpty(success_url)) {
                    mPathNation = null;
                }
                mUploadNation.setImageResources(success_url, mPathNation);
                mUploadNation.setLoadingStatus(false);
                break;
            case 4:
                mUrlHand = success_url;
                if (TextUtils.isEmpty(success_url)) {
                    mPathHand = null;
                }
                mUploadHand.setImageResources(success_url, mPathHand);
                mUploadHand.setLoadingStatus(false);
                break;
            case 5:
                mUrlLisence = success_url;
                if (TextUtils.isEmpty(success_url)) {
                    mPathLisence = null;
                }
                mUploadLisence.setImageResources(success_url, mPathLisence);
                mUploadLisence.setLoadingStatus(false);
                break;
            case 6:
                mUrlOpen = success_url;
                if (TextUtils.isEmpty(success_url)) {
                    mPathOpen = null;
                }
                mUploadOpen.setImageResources(success_url, mPathOpen);
                mUploadOpen.setLoadingStatus(false);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(int type, boolean isUp, String path) {
        // Starts an upload of the local file. Both outcomes go through stopLoadingStatus and then
        // refresh the Next button, but only while isAlive is true.
        UpLoadImageUtil util = new UpLoadImageUtil(type, isUp, path, new UpLoadImageUtil.LoadingListener() {
            @Override
            public void success(int type, String success_url) {
                // Success passes the returned URL on as the new URL for that photo type.
                if (isAlive) {
                    stopLoadingStatus(type, success_url);
                    mTvNext.setSelected(getSelectStates());
                }
            }

            @Override
            public void failure(int type, String error_url) {
                if (isAlive) {
                    // Failure passes null, so the URL and the local path for that type are both
                    // cleared.
                    stopLoadingStatus(type, null);
                    mTvNext.setSelected(getSelectStates());
                }
            }
        });
        util.upLoad();
    }

    /*******************
     *                                  自定义内部类
     ********************/

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every text change may complete or break the form, so the button state is recomputed
            // after each edit.
            mTvNext.setSelected(getSelectStates());
        }
    }
}
