/*
 * Shows one merchant's detail, loaded by the shopId extra that SKBusinessActivity sends, and links
 * to note editing, onboarding, dialing and the approved-merchant detail. initData disables the
 * four clickable views and asks the presenter for the detail. getDetailSuccess fills the text
 * views, stores the status, id and phone fields that onViewClicked reads, and re-enables those
 * views. When the note screen returns result 10 for request 100, the detail is fetched again.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.presenter.SKBusinessDetailPresenter;
import com.zj.presenter.contract.SKBusinessDetailContract;
import com.zj.youxms.R;

/**
 * @Description 掌柜商户详情界面
 */
public class SKBusinessDetailActivity extends BaseActivity<SKBusinessDetailPresenter> implements SKBusinessDetailContract.View {


    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_trade_name)
    TextView mTvTradeName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_shop_status)
    TextView mTvShopStatus;
    @BindView(R.id.tv_shop_version)
    TextView mTvShopVersion;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.ll_shop_status)
    LinearLayout mLlShopStatus;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.ll_You_Pos)
    LinearLayout mllYouPos;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    private int mShopId;
    private String mLoginPhone;
    private String mNote;

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.business_detail));
        initData();
    }

    private void initData() {
        // Clicks stay off until the detail arrives, because onViewClicked reads mAuditStatus,
        // mShopStatus, mSubId and mLoginPhone, which only getDetailSuccess sets; if the detail is
        // null the views stay disabled.
        mLlShopStatus.setEnabled(false);
        mLlNote.setEnabled(false);
        mllYouPos.setEnabled(false);
        mIvCall.setEnabled(false);

        // 0 is the fallback when the extra is missing, and the note click treats 0 as no shop.
        mShopId = getIntent().getIntExtra("shopId", 0);
        mPresenter.getDetail(mShopId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sk_business_detail;
    }

    @Override
    protected SKBusinessDetailPresenter initPresenter() {
        return new SKBusinessDetailPresenter(this);
    }


    @Override
    public void getDetailSuccess(BusinessDetailBean data) {
        if (data != null) {
            mShopStatus = data.shopStatus;
            mSubId = data.subId;
            mLlShopStatus.setEnabled(true);
            mLlNote.setEnabled(true);
            mllYouPos.setEnabled(true);
            mIvCall.setEnabled(true);
            mTvShopName.setText(data.businessName);
            mTvTradeName.setText(data.tradeName);
            mTvShopAddress.setText(data.shopAreaName + data.shopAddress);
            mNote = data.note;
            mTvNote.setText(mNote);
            mAuditStatus = data.auditStatus;
            // The audit status picks the colour: 1 gives orange and 2 or 3 give red. Any other
            // value, such as 4, gives green, removes the drawable beside the text and reveals the
            // YOU Pos row and its divider line.
            if (mAuditStatus == 1) {
                mTvShopStatus.setTextColor(getResources().getColor(R.color.orange_ff7a38));
            } else if (mAuditStatus == 3 || mAuditStatus == 2) {
                mTvShopStatus.setTextColor(getResources().getColor(R.color.red_ff53));
            } else {
                mVLine.setVisibility(View.VISIBLE);
                mllYouPos.setVisibility(View.VISIBLE);
                mTvShopStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvShopStatus.setTextColor(getResources().getColor(R.color.green_1cca69));
            }
            mLoginPhone = data.loginPhone;
            mTvShopStatus.setText(data.auditStatusStr);
            mTvShopVersion.setText(data.shopVersion);
            mTvCreateTime.setText(data.subTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the note screen; result 10 triggers a reload, so the note and the other
        // fields are fetched again.
        if (requestCode == 100 && resultCode == 10) {
            mPresenter.getDetail(mShopId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_note, R.id.ll_shop_status, R.id.iv_call, R.id.ll_You_Pos})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_note:
                if (mShopId != 0) {
                    intent = new Intent(this, NoteActivity.class);
                    intent.putExtra("shopId", mShopId);
                    // An empty note is left out, so NoteActivity receives no note extra rather
                    // than an empty one.
                    if (!TextUtils.isEmpty(mNote)) {
                        intent.putExtra("note", mNote);
                    }
                    startActivityForResult(intent, 100);
                } else {
                    showMsg("店铺Id不能为空");
                }

                break;
            case R.id.ll_shop_status:
                // Shop status 40 blocks this click before the audit status is checked.
                if (mShopStatus == 40) {
                    showMsg("该店铺已被关闭, 暂不可进件");
                    return;
                }
//                审核状态 （0 未提交 1 审核中 2 审核失败 3 重新编辑 4 审核通过 5 解绑商户 6 删除商户 7 提交进件 8 提交协议 9 签约成功 10 签约失败 11 补充资料）
                if (mAuditStatus == 1 || mAuditStatus == 3 || mAuditStatus == 2) {
                    // Reached only for audit statuses 1, 2 and 3, with mSubId and the shopkeeper
                    // act type; other statuses do nothing on this click.
                    intent = new Intent(this, UnlimitedConductActivity.class);
                    intent.putExtra("SUB_ID", mSubId);
                    intent.putExtra("ACT_TYPE", "ACT_SHOPKEEPER");
                    startActivityForResult(intent, 1010);
                }
                break;
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mLoginPhone));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.ll_You_Pos:
                //审核通过
                if (mAuditStatus == 4) {
                    // Reached only for audit status 4; SKDetailActivity reads SUB_ID to load its
                    // own detail.
                    intent = new Intent(mActivity, SKDetailActivity.class);
                    intent.putExtra("SUB_ID", mSubId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Set in getDetailSuccess; before data arrives these hold their defaults of 0 and null.
     */
    private int mAuditStatus;
    private int mShopStatus;
    private String mSubId;
}
