/*
 * Lists bind records for one shop with pull-to-refresh and load-more. Refresh resets mPage to 1
 * and load-more increments it before each presenter request; getListSuccess then replaces or
 * appends to mList and notifies the adapter, which was built over that same list. autoRequest
 * starts the first load by triggering a refresh.
 */
package com.zj.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.ScanRecordBean;
import com.zj.presenter.ScanRecordPresenter;
import com.zj.presenter.contract.ScanRecordContract;
import com.zj.ui.adapter.ScanRecordAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ScanRecordActivity extends BaseActivity<ScanRecordPresenter> implements ScanRecordContract.View {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * 1-based page, changed before each request and read again in getListSuccess to choose between
     * replacing and appending.
     */
    private int mPage = 1;
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private List<ScanRecordBean> mList = new ArrayList<>();
    private ScanRecordAdapter mAdapter;

    private int mShopId;

    @Override
    protected void autoRequest() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getListSuccess(ListBean<ScanRecordBean> bean) {
        // Both indicators are stopped because the same callback answers refresh and load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A null or empty response clears the list only on page 1; for a later page, say 3, the
        // list is left unchanged.
        if (bean == null || bean.dataList.size() <= 0) {
            if (mPage == 1) {
                if (mList != null) mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Example: a refresh returning 10 rows replaces the list with those 10; load-more for page
        // 2 returning 10 more shows 20.
        if (mPage == 1) mList.clear();
        mList.addAll(bean.dataList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("绑定记录");
        mShopId = getIntent().getIntExtra("shopId", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ScanRecordAdapter(mList);
        EmptyView emptyView = new EmptyView(mActivity, getString(R.string.no_data));
        // The empty view is handed to the adapter, which shows it when mList has no rows.
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                mPresenter.getList(mPage, mShopId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                mPresenter.getList(mPage, mShopId);
            }
        });
    }

    @Override
    protected ScanRecordPresenter initPresenter() {
        return new ScanRecordPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_scanrecord;
    }
}
