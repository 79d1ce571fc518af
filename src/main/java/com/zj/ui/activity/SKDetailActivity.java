/*
 * Shows the onboarding detail of one sub-merchant, identified by the SUB_ID extra that
 * SKBusinessDetailActivity sends for audit status 4. initView reads the id and sets up a
 * TusnAdapter over mList. autoRequest asks the presenter for the detail. getDetailSuccess then
 * fills the shop, sub and settlement fields, refills mList from the settlement's tusn items and
 * notifies the adapter.
 */
package com.zj.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.bean.SKDetailRealname;
import com.zj.model.bean.SKDetailSettlement;
import com.zj.model.bean.SKDetailShop;
import com.zj.model.bean.SKDetailSub;
import com.zj.model.bean.SKDetailVoucher;
import com.zj.model.bean.TusnItems;
import com.zj.presenter.SKDetailPresenter;
import com.zj.presenter.contract.SKDetailContract;
import com.zj.ui.adapter.TusnAdapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 进件详细界面
 */
public class SKDetailActivity extends BaseActivity<SKDetailPresenter> implements SKDetailContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    @BindView(R.id.tv_settleaccount)
    TextView mTvSettleAccount;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_bankcardname)
    TextView mTvBankCardName;
    @BindView(R.id.tv_bankname)
    TextView mTvBankName;
    @BindView(R.id.tv_bankbranchname)
    TextView mTvBankBranchName;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by mAdapter; this list is rebuilt on every detail result.
     */
    private List<TusnItems> mList = new ArrayList<>();
    private TusnAdapter mAdapter;
    private String mSubId;

    @Override
    protected void autoRequest() {
        // Uses the id that initView reads from the intent, so it must run after initView.
        mPresenter.getDetail(mSubId);
    }

    @Override
    public void getDetailSuccess(SKDetailBean data) {
        // Cleared first so a repeated result replaces the rows instead of adding to them; with
        // null data the list ends up empty.
        mList.clear();
        if (data != null) {
            SKDetailShop shop = data.shop;
            SKDetailSub sub = data.sub;
            SKDetailSettlement settlement = data.settlement;
            SKDetailRealname realname = data.realname;
            SKDetailVoucher voucher = data.voucher;

            if (shop != null) {
                mTvName.setText(shop.shopName);
            }
            if (sub != null) {
                mTvEmail.setText(sub.email);
                // Types 1 and 2 get fixed labels; any other number is shown as its digits, so 3
                // shows "3".
                if (sub.protocolType == 1) {
                    mTvType.setText("企业商户");
                } else if (sub.protocolType == 2) {
                    mTvType.setText("个人商户");
                } else {
                    mTvType.setText(sub.protocolType + "");
                }
                mTvManage.setText(sub.protocolNo);
            }
            if (settlement != null) {
                mTvSettleAccount.setText(settlement.accountTypeStr);
                mTvAccount.setText(settlement.bankCardNo);
                mTvBankCardName.setText(settlement.bankCardUser);
                mTvBankName.setText(settlement.bankName);
                mTvBankBranchName.setText(settlement.bankBranchName);
                // A null tusn list leaves mList empty, and the adapter is still notified below.
                if (settlement.tusn != null) {
                    mList.addAll(settlement.tusn);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        setTitle("YOU掌柜详情");
        setBackToolBar();
        mSubId = getIntent().getStringExtra("SUB_ID");
        mAdapter = new TusnAdapter(mList);
        // Overriding canScrollVertically to return false keeps this RecyclerView from scrolling by
        // touch.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected SKDetailPresenter initPresenter() {
        return new SKDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sk_detail;
    }
}
