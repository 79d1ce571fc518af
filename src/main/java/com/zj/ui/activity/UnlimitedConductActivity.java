/*
 * Shows the review status of one of three certification flows, chosen by the ACT_TYPE intent
 * extra, and offers a resubmit button when review has failed. initView reads the extras, then
 * initData stores the ids that flow needs and asks the presenter for its data. The presenter
 * answers through setData, getYouDataSuccess or getSKDataSuccess, and each maps its own status
 * codes onto either the pending layout (setCommitStatus) or the failed layout (setFailureStatus).
 * The click handler reads the same fields initData filled to pick the resubmission screen for the
 * current flow.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.FailAttestationBean;
import com.zj.model.bean.SKApproveBean;
import com.zj.model.bean.YouResonBean;
import com.zj.presenter.UnlimitedConductPresenter;
import com.zj.presenter.contract.UnlimitedConductContract;
import com.zj.utils.NumUtil;
import com.zj.youxms.R;

public class UnlimitedConductActivity extends BaseActivity<UnlimitedConductPresenter> implements UnlimitedConductContract.View {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_examine)
    ImageView mIvExamine;
    @BindView(R.id.tv_examine_start)
    TextView mTvExamineStart;
    @BindView(R.id.tv_examine_fail_desc)
    TextView mTvExamineFailDesc;
    @BindView(R.id.tv_examine_fail_phone)
    TextView mTvExamineFailPhone;
    @BindView(R.id.ll_examine_fail)
    LinearLayout mLlExamineFail;
    @BindView(R.id.btn_commit)
    TextView mBtnCommit;
    /**
     * Starts empty, then is replaced by the PHONE extra in initView (null if that extra is absent)
     * and by the server phone in getYouDataSuccess; only the business flow passes it on when
     * resubmitting.
     */
    private String mPhone = "";
    private String mType;//页面类型
    private int mShopId;//shopId
    private int mAttentionId;//attentionId
    /**
     * Set only in the ACT_SHOPKEEPER flow and null otherwise, which is why the shopkeeper click
     * path checks it with isEmpty.
     */
    private String mSubId;

    /**
     * Each type reads only the extras it needs, so fields for the other types keep their defaults
     * (0 or null); an unknown or missing ACT_TYPE requests no data at all.
     */
    private void initData() {
        if (TextUtils.equals(mType, "ACT_YOUXUAN")) {
            setTitle("YOU选认证");
            mAttentionId = getIntent().getIntExtra("ATTENTION_ID", 0);
            mShopId = getIntent().getIntExtra("shopId", 0);
            mPresenter.getYouData(mAttentionId);
        } else if (TextUtils.equals(mType, "ACT_YOU_BUSINESS")) {
            mShopId = getIntent().getIntExtra("shopId", 0);
            mPresenter.getData(mShopId);
            setTitle(R.string.business_authentication);
        } else if (TextUtils.equals(mType, "ACT_SHOPKEEPER")) {
            mSubId = getIntent().getStringExtra("SUB_ID");
            mPresenter.getSKData(mSubId);
            setTitle("YOU掌柜认证");
        }
    }

    /*
    待审核,审核中,就是显示感叹号状态
     */
    private void setCommitStatus(String checkStatusStr, String servicePhone) {
        mIvExamine.setImageResource(R.drawable.exclamation_mark);
        mTvExamineStart.setText(checkStatusStr);
        // Both status setters toggle the same four views in opposite directions, so whichever runs
        // last fully decides the layout.
        mLlExamineFail.setVisibility(View.GONE);
        mBtnCommit.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.VISIBLE);
        showExamineConductText(servicePhone);
    }

    /*
    审核失败状态
     */
    private void setFailureStatus(String checkStatusStr, String failRemark, String servicePhone) {
        mIvExamine.setImageResource(R.drawable.fail_mark);
        mTvExamineStart.setText(checkStatusStr);
        mLlExamineFail.setVisibility(View.VISIBLE);
        mBtnCommit.setVisibility(View.VISIBLE);
        mTvDesc.setVisibility(View.GONE);
        showExamineFailText(failRemark, servicePhone);
    }

    /*
    审核中时,显示文字
     */
    private void showExamineConductText(String servicePhone) {
        String desc = getString(R.string.unlimited_conduct_desc);
        SpannableString content = new SpannableString(desc);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the grey span from growing over text appended after it,
        // so the phone keeps its own red colour; e.g. a 20-character description plus an 11-digit
        // phone gives 31 characters with the colour changing at index 20.
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.gray_99)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // servicePhone must be non-null here because it becomes the content of a new
        // SpannableString.
        SpannableString phone = new SpannableString(servicePhone);
        phone.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red)), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDesc.setText(content);
        mTvDesc.append(phone);
    }

    /*
    审核失败时,显示文字
     */
    private void showExamineFailText(String failRemark, String servicePhone) {
        // failRemark fills the placeholder in the examine_fail string resource; the grey
        // description and red phone below are built the same way as in the pending text.
        mTvExamineFailDesc.setText(String.format(getString(R.string.examine_fail), failRemark));
        String desc = getString(R.string.unlimited_fail_desc);
        SpannableString content = new SpannableString(desc);
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.gray_99)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString phone = new SpannableString(servicePhone);
        phone.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red)), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvExamineFailPhone.setText(content);
        mTvExamineFailPhone.append(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_unlimited_conduct;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        // Type and phone must be read before initData, which branches on mType.
        mType = getIntent().getStringExtra("ACT_TYPE");
        mPhone = getIntent().getStringExtra("PHONE");
        initData();
    }

    @Override
    protected UnlimitedConductPresenter initPresenter() {
        return new UnlimitedConductPresenter(this);
    }

    @Override
    public void setData(FailAttestationBean data) {
        if (data != null) {
            int checkStatus = data.checkStatus;//审核状态，10等待提交、11后台审核中、20失败,可修改后提交
            // Statuses other than 10, 11 and 20 leave the views exactly as they were.
            switch (checkStatus) {
                case 10:
                case 11:
                    setCommitStatus(data.checkStatusStr, data.appServerPhone);
                    break;
                case 20:
                    setFailureStatus(data.checkStatusStr, data.failRemark, data.appServerPhone);
                    break;
            }
        }
    }

    @Override
    public void getYouDataSuccess(YouResonBean data) {
        if (data != null) {
            // The server phone overwrites the phone from the intent before either layout is
            // chosen.
            mPhone = data.serverPhone;
            int status = data.status;
            // Status 0 and 30 both show the pending layout and 20 the failed one; any other value
            // changes nothing.
            switch (status) {
                case 0:
                    setCommitStatus(data.statusStr, data.serverPhone);
                    break;
                case 20:
                    setFailureStatus(data.statusStr, data.failReason, mPhone);
                    break;
                case 30:
                    setCommitStatus(data.statusStr, data.serverPhone);
                    break;
            }
        }
    }

    @Override
    public void getSKDataSuccess(SKApproveBean data) {
        if (data != null) {
            // auditStatus arrives as a string and is converted before the switch; 1 and 2 map to
            // pending, 3 to failed.
            int status = NumUtil.string2Int(data.auditStatus);
            switch (status) {
                case 1:
                case 2:
                    setCommitStatus(data.auditStatusStr, data.servicePhone);
                    break;
                case 3:
                    setFailureStatus(data.auditStatusStr, data.remarks, data.servicePhone);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The button is visible only in the failed layout, so each branch resubmits for the flow
        // that initData loaded.
        if (TextUtils.equals(mType, "ACT_YOUXUAN")) {
            // The attention id defaults to 0 when the extra is absent; the resubmit screen
            // receives the shop id and AGAIN=true, not the attention id.
            if (mAttentionId > 0)
            {
                Intent intent = new Intent(mActivity, YouInputMessageActivity.class);
                intent.putExtra("AGAIN",true);
                intent.putExtra("shopId",mShopId);
                startActivity(intent);
            }
            else {
                showMsg("无效的手机号");
            }
        } else if (TextUtils.equals(mType, "ACT_YOU_BUSINESS")) {
            if (mShopId != 0) {
                // The shop id goes out as a String extra, e.g. 1234 becomes "1234"; a 0 id opens
                // nothing.
                startActivity(new Intent(mActivity, SftAuthTypeActivity.class)
                        .putExtra("STORE_ID", "" + mShopId)
                        .putExtra("PHONE", mPhone));
            }
        } else if (TextUtils.equals(mType, "ACT_SHOPKEEPER")) {
            if (!TextUtils.isEmpty(mSubId)) {
                Intent intent = new Intent(mActivity, SKIntoActivity.class);
                intent.putExtra("SUB_ID", mSubId);
                intent.putExtra("CURRENT_ITEM", 1);
                // Opens the shopkeeper form with CURRENT_ITEM 1 and expects a result under request
                // code 1008.
                startActivityForResult(intent, 1008);
            }
        }
    }
}
