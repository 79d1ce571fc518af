/*
 * Collects the bank account details for one step of a multi-step authorization flow run by the
 * host SftAuthActivity, then submits them through the presenter. The account type comes from the
 * host's auth type. The address is picked from a three-level region tree that the presenter loads.
 * The head bank is either chosen on another screen or inferred from the card's first six digits
 * against a card-bin table and a bank list, and the branch is chosen on another screen. Every edit
 * or result calls getSelectStates to enable or disable the next button, and doRequest builds an
 * SftBankBean only when that button is selected. The head bank, branch and area fields depend on
 * each other, so changing the bank or the address clears the branch.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.orhanobut.logger.Logger;
import com.zj.base.BaseFragment;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.OptionPickerBean;
import com.zj.model.bean.SftBankBean;
import com.zj.model.event.OCRResultEvent;
import com.zj.model.http.RxUtil;
import com.zj.presenter.SftAccoutInfoPresenter;
import com.zj.presenter.contract.SftAccoutInfoContract;
import com.zj.ui.activity.BindBranchBankActivity;
import com.zj.ui.activity.BindTrunkBankActivity;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.dialog.SftUploadDialog;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.OcrUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.utils.UpLoadImageUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.widgets.ContentWithSpaceEditText;
import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SftAccoutInfoFragment extends BaseFragment<SftAccoutInfoPresenter> implements SftAccoutInfoContract.View {


    @BindView(R.id.tv_accouttype)
    TextView mTvAccoutType;

    @BindView(R.id.et_accoutname)
    EditText mEtAccoutName;

    @BindView(R.id.tv_accoutaddr)
    TextView mTvAccoutAddr;

    @BindView(R.id.ll_bankcontainer)
    LinearLayout mLlBankContainer;

    @BindView(R.id.et_bankcard)
    ContentWithSpaceEditText mEtBankCard;

    @BindView(R.id.tv_banktitle)
    TextView mTvBankTitle;

    @BindView(R.id.tv_banktrunk)
    TextView mTvBankTrunk;

    @BindView(R.id.tv_bankbranch)
    TextView mTvBankBranch;

    @BindView(R.id.et_bankphone)
    EditText mEtBankPhone;

    @BindView(R.id.upload_bank)
    UploadImgView mUploadBank;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Card-bin table from getBankBinSuccess; while it is null the six-digit bank inference in the
     * card watcher is skipped.
     */
    private BankBinBean mBankBinBean;

    /**
     * Bank list from getBankListSuccess; the inference needs both this list and the bin table to
     * be present at the moment the sixth digit is typed, and it does not run again if they arrive
     * later.
     */
    private List<BankBean> mBankLists;

    /**
     * Region tree after getAddressCodeSccuess has padded it; while it is empty, tapping the
     * address field fetches it instead of opening the picker.
     */
    private List<BankAddrBean> mAllAddress = new ArrayList<>();

    private String mSuperCode;//支行查询参数:开户银行号

    private String mBankCode;//支行查询参数:开户行编码

    /**
     * Index into mListAccount: 0 is the personal account (sent as "10") and 1 the corporate
     * account (sent as "20"). It stays at -1 until setAccountType runs, which keeps next disabled.
     */
    private int mPosAccount = -1;
    private List<OptionPickerBean> mListAccount = new ArrayList<>();

    /**
     * Must be set, by the address picker or by prefilled data, before the branch screen can be
     * opened.
     */
    private String mOraareaCode;//支行查询参数:开户省市区编码

    private OcrUtil mOcrUtil;

    private Disposable mDisposable;

    /**
     * True from onResume until onDestroyView; upload callbacks check it so they don't touch views
     * after they are torn down.
     */
    private boolean isAlive;//判断是否销毁

    /**
     * mUrlScenes is the uploaded image URL sent as bankCardFront, and it is required while the
     * photo section is visible. mPathScenes is the local file path shown next to it.
     */
    private String mUrlScenes, mPathScenes;//银行卡正面

    private String mBankBranchId;//分行id

    private String mBankBranchName;//分行名

    private String mBankName;//总行名

    private String mStrAddress;//开户省市区

    private String mBankAreaCode;//开户行地区编码

    /**
     * Set by the cast in onAttach, so a host of another type fails there with ClassCastException.
     */
    private SftAuthActivity mActivity;

    private OptionsPickerView mOptionsPickerView;

    /**
     * Picker column data, rebuilt from the tree each time the address picker opens.
     */
    private ArrayList<ArrayList<String>> options2Items;

    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    @OnClick({R.id.tv_accoutaddr, R.id.tv_accouttype, R.id.tv_bankbranch, R.id.tv_banktrunk, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_accouttype:
                KeyboardUtil.hindKeyBoard(mActivity);
                break;

            case R.id.tv_accoutaddr:
                KeyboardUtil.hindKeyBoard(mActivity);
                // A loaded tree opens the picker at once. Otherwise it is fetched again, and
                // because getAddressCodeSccuess only stores the list, the user has to tap again
                // once it arrives.
                if (mAllAddress != null && mAllAddress.size() > 0) {

                    showAddressPickerView(mAllAddress);

                } else {
                    mPresenter.getAddressCode();
                }
                break;

            case R.id.tv_banktrunk:
                KeyboardUtil.hindKeyBoard(mActivity);
                // The chosen bank comes back through onActivityResult with request code 1015 and
                // result code 201.
                Intent intentTrunk = new Intent(mActivity, BindTrunkBankActivity.class);
                intentTrunk.putExtra("bankCode", mBankCode)
                        .putExtra("supperCode", mSuperCode);
                startActivityForResult(intentTrunk, 1015);
                break;

            case R.id.tv_bankbranch:
                KeyboardUtil.hindKeyBoard(mActivity);
                // Branch lookup needs both the bank code and the area code, which are set by the
                // head bank result, the bin match or prefilled data, and by the address picker.
                if (mBankCode == null || TextUtils.isEmpty(mBankCode)) {
                    showMsg("请先选择开户行");
                } else if (mOraareaCode == null || TextUtils.isEmpty(mOraareaCode)) {
                    showMsg("请先选择省市区");
                } else {
                    Intent intentBranch = new Intent(mActivity, BindBranchBankActivity.class);
                    intentBranch.putExtra("bankCode", mBankCode)
                            .putExtra("cityCode", mOraareaCode)
                            .putExtra("bankName", mBankName)
                            .putExtra("branchBankId", mBankBranchId)
                            .putExtra("supperCode", mSuperCode);
                    startActivityForResult(intentBranch, 1014);
                }
                break;

            case R.id.tv_next:
                // Next acts only when the last getSelectStates call returned true.
                if (mTvNext.isSelected())
                    doRequest();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes are always replaced. The branch is cleared only when the returned name differs
        // from the displayed head bank, so picking the same bank again keeps the branch.
        if (requestCode == 1015 && resultCode == 201) {
            mBankName = data.getStringExtra("bankName");
            mBankCode = data.getStringExtra("bankCode");
            mSuperCode = data.getStringExtra("supperCode");
            if (!TextUtils.equals(mBankName, mTvBankTrunk.getText())) {
                mTvBankTrunk.setText(mBankName);
                mBankBranchId = "";
                mBankBranchName = "";
                mTvBankBranch.setText("");
            }
            mTvNext.setSelected(getSelectStates());
        } else if (requestCode == 1014 && resultCode == 202) {
            mBankBranchName = data.getStringExtra("branchBankName");
            mBankBranchId = data.getStringExtra("branchBankId");
            mTvBankBranch.setText(mBankBranchName);
            mTvNext.setSelected(getSelectStates());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SftAuthActivity) context;
    }

    @Override
    public void autoRequest() {
        // Four independent requests whose results can arrive in any order; each success callback
        // below stores its own piece.
        mPresenter.getBankInfo(mActivity.getStoreId());
        mPresenter.getAddressCode();
        mPresenter.getBankList("");
        mPresenter.getBankBin();
    }

    @Override
    public SftAccoutInfoPresenter initPresenter() {
        return new SftAccoutInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sft_accountinfo;
    }

    @Override
    public void initViews() {
        // Cleared first so that calling initViews again doesn't duplicate the entries; their
        // indices 0 and 1 are the positions setAccountType uses.
        mListAccount.clear();
        mListAccount.add(new OptionPickerBean(10, "个人账户"));
        mListAccount.add(new OptionPickerBean(20, "对公账户"));
        // Auth type 3 selects the corporate account, which hides the bank card photo section;
        // every other value selects the personal account.
        switch (mActivity.getAuthType()) {
            case 1:
                setAccountType(0);
                break;
            case 2:
                setAccountType(0);
                break;
            case 3:
                setAccountType(1);
                break;
            default:
                setAccountType(0);
                break;

        }
        // The name field is not editable here; setUserVisibleHint fills it from the host.
        mEtAccoutName.setEnabled(false);
        MyTextWatcher textWatcher = new MyTextWatcher();
        mEtAccoutName.addTextChangedListener(textWatcher);
        mEtBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are stripped so that the length counts only the card characters: "1234
                // 56" becomes "123456", length 6.
                String bankCard = editable.toString().replaceAll(" ", "");
                int length = bankCard.length();
                // Reaching exactly five characters, by typing or by deleting, clears the bank and
                // branch so that the next six-digit prefix is matched again.
                if (length == 5) {
                    mBankBranchId = "";
                    mBankCode = "";
                    mSuperCode = "";
                    mBankBranchName = "";
                    mTvBankTrunk.setText("");
                    mTvBankBranch.setText("");
                } else if (length == 6 && mBankLists != null && mBankBinBean != null) {
                    // The label lets the first match leave both loops. A bin record equal to the
                    // prefix is matched to the first bank, in list order, whose wholeName contains
                    // the record's bank_name, and the branch is cleared because it belonged to the
                    // previous bank.
                    lp:
                    for (BankBinBean.RECORDSBean bean : mBankBinBean.RECORDS) {
                        if (TextUtils.equals(bean.card_bin, bankCard)) {
                            for (BankBean bankBean : mBankLists) {
                                if (bankBean.wholeName.contains(bean.bank_name)) {
                                    mBankBranchId = "";
                                    mBankBranchName = "";
                                    mTvBankBranch.setText("");
                                    mBankName = bankBean.name;
                                    mBankCode = bankBean.code;
                                    mSuperCode = bankBean.supperCode;
                                    mTvBankTrunk.setText(bankBean.name);
                                    break lp;
                                }
                            }
                        }
                    }
                }
                // Runs after every edit, including those outside the five- and six-character
                // cases.
                mTvNext.setSelected(getSelectStates());
            }
        });
        mEtBankPhone.addTextChangedListener(textWatcher);
        initUploadView();
        mTvNext.setSelected(getSelectStates());

        // OCR results from startOcr come back through RxBus. A type 3 event with a card number
        // replaces the card text, which runs the card watcher above. The subscription is kept so
        // onDestroyView can dispose it.
        RxBus.getDefault().toObservable(OCRResultEvent.class).compose(RxUtil.defaultScheduler()).subscribe(new RxBusSubscriber<OCRResultEvent>() {
            @Override
            protected void event(OCRResultEvent event) {
                if (event.type == 3 && !TextUtils.isEmpty(event.card)) {
                    mEtBankCard.setText(event.card);
                }
                mTvNext.setSelected(getSelectStates());
            }

            @Override
            protected void subscribe(Disposable disposable) {
                mDisposable = disposable;
            }
        });
    }

    /**
     * Shared by the name and phone fields; each edit only re-evaluates the next button.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mTvNext.setSelected(getSelectStates());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mActivity is null before onAttach. Once attached, the name is copied from the host every
        // time this page becomes visible.
        if (isVisibleToUser && mActivity != null) {
            mEtAccoutName.setText(mActivity.getAccoutName());
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 判断是否可以点击下一步按钮
     */
    private boolean getSelectStates() {
        // The checks run in order and any missing value returns false. The card photo URL is
        // required only while the photo section is visible, that is, for the personal account.
        if (mPosAccount < 0) {
            return false;
        }
        if (TextUtils.isEmpty(mEtAccoutName.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(mStrAddress)) {
            return false;
        }
        if (TextUtils.isEmpty(mEtBankCard.getText().toString().replaceAll(" ", ""))) {
            return false;
        }
        if (TextUtils.isEmpty(mBankName)) {
            return false;
        }
        if (TextUtils.isEmpty(mBankBranchName)) {
            return false;
        }
        if (TextUtils.isEmpty(mEtBankPhone.getText())) {
            return false;
        }
        if (mLlBankContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mUrlScenes)) {
            return false;
        }
        return true;
    }


    /**
     * 注册
     */
    private void doRequest() {
        SftBankBean sftBankBean = new SftBankBean();
        // Position 0 sends "10", and any other position sends "20".
        sftBankBean.accountType = mPosAccount == 0 ? "10" : "20";
        sftBankBean.authNo = mActivity.getAuthNo();
        sftBankBean.bankBranchId = mBankBranchId;
        sftBankBean.bankCardAreaCode = mBankAreaCode;
        sftBankBean.bankCardNo = mEtBankCard.getText().toString().replaceAll(" ", "");
        sftBankBean.bankCertName = mEtAccoutName.getText().toString();
        sftBankBean.bankSupperCode = mSuperCode;
        sftBankBean.mobile = mEtBankPhone.getText().toString();
        sftBankBean.bankCardAreaCodeStr = mTvAccoutAddr.getText().toString();
        sftBankBean.storeId = mActivity.getStoreId();
        sftBankBean.bankCardFront = mUrlScenes;
        mPresenter.register(mActivity.isFreeStore(), sftBankBean);
    }

    @Override
    public void registerSuccess() {
        // The phone is handed to the host before the host moves on to position 3.
        mActivity.setSmsPhone(mEtBankPhone.getText().toString());
        mActivity.setPosition(3);
    }

    @Override
    public void getBankInfoSuccess(SftBankBean bean) {
        // Saved data is applied only when its account type matches this page: "10" unless the auth
        // type is 3, and "20" only when it is 3. Any other value is ignored.
        if(bean == null)return;
        switch (bean.accountType){
            case "10":
                if(mActivity.getAuthType() == 3)return;
                break;

            case "20":
                if(mActivity.getAuthType() != 3)return;
                break;

            default:
                return;
        }
        mStrAddress = bean.bankCardAreaCodeStr;
        mTvAccoutAddr.setText(mStrAddress);
        // Setting the card text runs the card watcher. If it clears the codes, which happens for a
        // five- or six-character number, they are set again from the bean just below.
        mEtBankCard.setText(bean.bankCardNo);
        mTvBankTrunk.setText(mBankName = bean.bankName);
        mBankBranchId = bean.bankBranchId;
        mTvBankBranch.setText(mBankBranchName = bean.bankBranchName);
        mEtBankPhone.setText(bean.mobile);
        mBankAreaCode = bean.bankCardAreaCode;
        mSuperCode = bean.bankSupperCode;
        mOraareaCode = bean.oraareaCode;
        mBankCode = bean.bankCode;
        mTvNext.setSelected(getSelectStates());
        // Stores and shows the saved photo URL. Next is evaluated once more because the photo
        // counts toward enabling it.
        mUploadBank.setImageResources(mUrlScenes = bean.bankCardFront);
        mTvNext.setSelected(getSelectStates());
    }

    @Override
    public void getBankListSuccess(List<BankBean> bankBeanList) {
        mBankLists = bankBeanList;
    }

    @Override
    public void getBankBinSuccess(BankBinBean bankBinBean) {
        mBankBinBean = bankBinBean;
    }

    @Override
    public void getAddressCodeSccuess(List<BankAddrBean> bankAddrBeans) {
        // A null or empty response leaves the current tree as it is.
        if (bankAddrBeans == null || bankAddrBeans.size() <= 0) return;

        // A province with no cities gets one city copying its own name, code and level. The second
        // loop does the same for a city with no districts, also copying oraareacode. After both
        // passes every path has three levels, so the picker's index lookups always find an item.
        // For example, a province with no cities becomes province, then a city with the same name,
        // then a district with the same name.
        for (BankAddrBean bankAddrBean : bankAddrBeans) {
            if (bankAddrBean.items == null || bankAddrBean.items.size() == 0) {
                List<BankAddrBean.ItemsBeanX> items = new ArrayList<>();
                BankAddrBean.ItemsBeanX item = new BankAddrBean.ItemsBeanX();
                item.name = bankAddrBean.name;
                item.code = bankAddrBean.code;
                item.levelType = bankAddrBean.levelType;
                items.add(item);
                bankAddrBean.items = items;
            }
        }

        for (BankAddrBean bankAddrBean : bankAddrBeans) {
            for (BankAddrBean.ItemsBeanX itemXbean : bankAddrBean.items) {
                if (itemXbean.items == null || itemXbean.items.size() == 0) {
                    List<BankAddrBean.ItemsBeanX.ItemsBean> items = new ArrayList<>();
                    BankAddrBean.ItemsBeanX.ItemsBean item = new BankAddrBean.ItemsBeanX.ItemsBean();
                    item.code = itemXbean.code;
                    item.levelType = itemXbean.levelType;
                    item.name = itemXbean.name;
                    item.oraareacode = itemXbean.oraareacode;
                    items.add(item);
                    itemXbean.items = items;
                }
            }
        }

        mAllAddress = bankAddrBeans;
    }

    /**
     * 初始化图片上传
     */
    private void initUploadView() {

        // After an image is chosen, its local path is kept, OCR runs on it, and the upload starts;
        // the upload result then sets or clears mUrlScenes.
        SftUploadDialog.Callback callback = new SftUploadDialog.Callback() {
            @Override
            public void success(int type, String path) {
                KeyboardUtil.hindKeyBoard(mActivity);
                mPathScenes = path;
                startOcr(3, path);
                uploadImage(type, true, path);
            }
        };

        UploadImgView.Callback uploadCallback = new UploadImgView.Callback() {
            @Override
            public void onClick(int type) {
                KeyboardUtil.hindKeyBoard(mActivity);
                // Taps are ignored while an upload is in progress.
                if (mUploadBank.isLoading()) return;
                String urlFront = mUrlScenes;
                SftUploadDialog dialog;
                // When an image has already been uploaded, its URL is passed to the dialog.
                if (TextUtils.isEmpty(urlFront)) {
                    dialog = SftUploadDialog.newInstance(type, "银行卡正面");
                } else {
                    dialog = SftUploadDialog.newInstance(type, "银行卡正面", urlFront);
                }
                dialog.setCallback(callback);
                dialog.show(getFragmentManager(), type + "");
            }
        };

        mUploadBank.setCallback(8, uploadCallback);
    }

    /**
     * 设置账户类型
     * @param pos
     */
    private void setAccountType(int pos) {
        // The position is stored even when it is not 0 or 1, and in that case the views stay
        // unchanged.
        mPosAccount = pos;
        // The personal account shows the photo section, and the corporate account hides it, which
        // also drops the photo requirement in getSelectStates.
        if (pos == 0) {
            mTvAccoutType.setText(mListAccount.get(pos).name);
            mTvBankTitle.setVisibility(View.VISIBLE);
            mLlBankContainer.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            if (pos < mListAccount.size()) {
                mTvAccoutType.setText(mListAccount.get(mPosAccount).name);
                mTvBankTitle.setVisibility(View.GONE);
                mLlBankContainer.setVisibility(View.GONE);
            }
        }
    }

    private void showAddressPickerView(final List<BankAddrBean> address) {

        OptionsPickerView build = PickerViewUtil.setPickerViewR3(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected indices address the same list the columns were built from. The
                // labels are joined into a string such as "A,B,C", which getSelectStates requires.
                String province = address.get(options1).name;
                String city = address.get(options1).items.get(options2).name;
                String district = address.get(options1).items.get(options2).items.get(options3).name;
                BankAddrBean.ItemsBeanX.ItemsBean item = address.get(options1).items.get(options2).items.get(options3);
                // The oraarea code feeds the branch lookup and the code is submitted as
                // bankCardAreaCode. The branch is cleared because it belongs to the previous area.
                mOraareaCode = item.oraareacode;
                mBankAreaCode = item.code;
                mStrAddress = province + "," + city + "," + district;
                mTvAccoutAddr.setText(mStrAddress);
                mTvNext.setSelected(getSelectStates());//设置同意注册
                mTvBankBranch.setText("");
                mBankBranchId = "";
                mBankBranchName = "";
                mTvNext.setSelected(getSelectStates());//设置同意注册
            }
        }).build();

        // The columns are parallel lists: options2Items.get(i) holds the city names of province i,
        // and options3Items.get(i).get(j) holds the district names of city j in that province.
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        for (int i = 0; i < address.size(); i++) {
            ArrayList<String> string = new ArrayList<>();
            ArrayList<ArrayList<String>> strings = new ArrayList<>();
            for (int j = 0; j < address.get(i).items.size(); j++) {
                string.add(address.get(i).items.get(j).name);
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city whose name is null gets a single blank district entry.
                if (address.get(i).items.get(j).name != null && address.get(i).items.size() != 0) {
                    for (int k = 0; k < address.get(i).items.get(j).items.size(); k++) {
                        cityAreaList.add(address.get(i).items.get(j).items.get(k).name);
                    }
                } else {
                    cityAreaList.add("");
                }
                strings.add(cityAreaList);
            }
            options2Items.add(string);
            options3Items.add(strings);
        }
        /*三级联动效果*/
        build.setPicker(address, options2Items, options3Items);
        build.show();
    }

    private void showOptionPicker() {

        // The picker is built once and reused; its option list is set again each time it is shown.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = PickerViewUtil.setPickerView(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    setAccountType(options1);
                    mTvNext.setSelected(getSelectStates());
                }

            }).build();
        }
        mOptionsPickerView.setPicker(mListAccount);
        mOptionsPickerView.show();
    }


    /**
     * OcrUtil is created once and reused. Only its getCard result is used, and it is posted on
     * RxBus for the subscriber set up in initViews.
     */
    private void startOcr(int type, String urlFront) {
        if (mOcrUtil == null) {
            mOcrUtil = new OcrUtil();
            mOcrUtil.setCallback(new OcrUtil.Callback() {
                @Override
                public void getLisence(String s, String address, String lisenceCode, String companyName, String legalPerson) {

                }

                @Override
                public void getCard(String cardNo) {
                    RxBus.getDefault().post(new OCRResultEvent(cardNo));
                }

                @Override
                public void getNum(String s) {

                }

                @Override
                public void getFace(String s, String s1) {

                }

                @Override
                public void getBack(String s, String s1) {

                }
            });
        }
        mOcrUtil.startDistinguish(urlFront, type);
    }

    private void uploadImage(int type, boolean bankcard, String s) {
        // A failed upload clears the URL, the path and the shown image, while a successful one
        // stores the URL. Both end the loading state and re-evaluate next, but only while isAlive
        // is true.
        UpLoadImageUtil upLoadImageUtil = new UpLoadImageUtil(type, bankcard, s, new UpLoadImageUtil.LoadingListener() {
            @Override
            public void failure(int i, String s) {
                Logger.i("-------" + s);
                if (isAlive) {
                    mUrlScenes = null;
                    mPathScenes = null;
                    mUploadBank.setImageResources(null, null);
                    mUploadBank.setLoadingStatus(false);
                    mTvNext.setSelected(getSelectStates());
                    KeyboardUtil.hindKeyBoard(mActivity);
                }
            }

            @Override
            public void success(int i, String s) {
                Logger.i("-------" + s);
                if (isAlive) {
                    mUrlScenes = s;
                    mUploadBank.setImageResources(s, mPathScenes);
                    mUploadBank.setLoadingStatus(false);
                    KeyboardUtil.hindKeyBoard(mActivity);
                    mTvNext.setSelected(getSelectStates());
                }
            }
        });
        upLoadImageUtil.upLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the view as live for the upload callbacks.
        isAlive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isAlive = false;
        // Disposes the OCR subscription so that no events reach the destroyed views.
        RxUtil.disposable(mDisposable);
    }
}
