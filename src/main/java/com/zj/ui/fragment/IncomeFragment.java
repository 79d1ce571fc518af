/*
 * Shows one paged list of wallet records, chosen at creation by a record type and a side flag.
 * Pull-to-refresh requests page 1, and load-more requests the page after mPage. doRequest routes
 * the requested page to one of four IncomePresenter calls. getListSuccess commits the page and
 * either replaces or extends mList, which the adapter displays. hideProgress closes both the
 * refresh and the load-more indicators.
 */
package com.zj.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseFragment;
import com.zj.model.bean.WalletRecordBean;
import com.zj.presenter.IncomePresenter;
import com.zj.presenter.contract.IncomeContract;
import com.zj.ui.adapter.IncomeAdapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益表，根据传进来的 mType 和 mLeft 请求对应列表
 * mType：收益 or 提现
 */
public class IncomeFragment extends BaseFragment<IncomePresenter> implements IncomeContract.View
{
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private IncomeAdapter        mAdapter;
    private List<WalletRecordBean> mList = new ArrayList<>();
    /**
     * Last page that loaded successfully; load-more builds its next request on it.
     */
    private int mPage = 1;
    private int mRequestPage = 1;                       // 正在请求的页码，成功后才写入 mPage
    private int mType = 1;                              // 1=收益明细；2=提现明细
    private boolean mLeft = true;                       // 选择 A 或 B 类列表

    /**
     * The bundle keys written here are read back in initViews, which is where mType and mLeft get
     * their values.
     */
    public static IncomeFragment newInstance(int type, boolean left) {
        Bundle args = new Bundle();
        args.putInt("INCOME_TYPE", type);
        args.putBoolean("INCOME_DIRECTION", left);
        IncomeFragment fragment = new IncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void autoRequest() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getListSuccess(List<WalletRecordBean> list) {
        // Page 1 replaces the list and later pages append. With mPage at 2, a load-more asks for
        // page 3; on success mPage becomes 3 and the new rows follow the existing ones. A null
        // list adds nothing but still commits the page.
        mPage = mRequestPage;
        if (mPage == 1) {mList.clear();}
        if (list != null) {mList.addAll(list);}

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // One layout handles both gestures, so both indicators are finished whichever gesture
        // started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack these keys, the Bundle defaults give type 0 and left
            // false, and doRequest then sends no request.
            mType = bundle.getInt("INCOME_TYPE");
            mLeft = bundle.getBoolean("INCOME_DIRECTION");
        }
        // The adapter is told whether these are withdrawal rows (type 2).
        mAdapter = new IncomeAdapter(mList, mType == 2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is only passed to the adapter; no navigation happens here.
                mAdapter.setPosition(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        //设置刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and mPage only advances once it has loaded, so a
                // failed load-more asks for the same page on the next try.
                mRequestPage = mPage + 1;
                doRequest();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRequestPage = 1;
                doRequest();
            }
        });
    }

    private void doRequest() {
        // Type and side together select one of four presenter calls, and any type other than 1 or
        // 2 requests nothing.
        if (mType == 1) {
            if (mLeft) {
                mPresenter.getListIncomeA(mRequestPage);
            } else {
                mPresenter.getListIncomeB(mRequestPage);
            }
        } else if (mType == 2) {
            if (mLeft) {
                mPresenter.getListWithdrawA(mRequestPage);
            } else {
                mPresenter.getListWithdrawB(mRequestPage);
            }
        }
    }

    @Override
    public IncomePresenter initPresenter() {
        return new IncomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_income;
    }
}
