/*
 * Shows a searchable, filterable, paged list of businesses and opens a detail screen for the one
 * that is tapped. Every request goes through doRequest. It sends either default filter values or
 * those of the last FilterParam returned by FilterActivity, together with the search text, mPage
 * and a page size of 10. Refresh, search changes and a new filter result reset mPage to 1, and
 * load-more increments it. The presenter replies through setData, which replaces the list on page
 * 1 and appends otherwise. mDataList is the adapter's own backing list, so it is changed in place.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.BusinessListBean;
import com.zj.model.param.FilterParam;
import com.zj.presenter.BusinessListPresenter;
import com.zj.presenter.contract.BusinessListContract;
import com.zj.ui.adapter.BusinessListAdapter;
import com.zj.view.RecycleViewDivider;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessListActivity extends BaseActivity<BusinessListPresenter> implements BusinessListContract.View {

    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private int mPage = 1;
    private int mRequsetPageSize = 10;
    private BusinessListAdapter mAdapter;
    private List<BusinessListBean.DataListBean> mDataList = new ArrayList<>();
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Stays null until FilterActivity returns a result. While it is null, doRequest sends default
     * values.
     */
    private FilterParam mParam;

    private int mTotalPage;

    @Override
    protected BusinessListPresenter initPresenter() {
        return new BusinessListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_business_list;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(R.string.youxuan_business_list);
        // Shows the tv_next text view and sets its label. Tapping it opens the filter screen.
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText(getString(R.string.select));
        SearchView.SearchAutoComplete theTextArea = mIvSearch.findViewById(R.id.search_src_text);
        theTextArea.setTextSize(14);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvMember.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRvMember.setLayoutManager(manager);
        mRvMember.setHasFixedSize(true);
        mAdapter = new BusinessListAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));
        mRvMember.setAdapter(mAdapter);
        initListener();
        // The first load is requested directly here, with mPage at 1 and mParam still null.
        doRequest();
    }

    private void doRequest() {
        if (mParam == null) {
            // Argument order matches the filtered call below: empty end and start times, 0 for
            // posStatus, auditStatus and shopVersion, and -1 for timeOutDay.
            mPresenter.getData("", 0, mIvSearch.getQuery().toString(), 0, "", 0, -1, mPage, mRequsetPageSize);
        } else {
            mPresenter.getData(mParam.endTime, mParam.posStatus, mIvSearch.getQuery().toString(), mParam.auditStatus, mParam.startTime, mParam.shopVersion, mParam.timeOutDay, mPage, mRequsetPageSize);
        }
    }


    @OnClick({R.id.tv_next})
    public void onViewClicked() {
        Intent intent = new Intent(this, FilterActivity.class);
        // Passes FILTER_TYPE 1. Request code 100 is checked again in onActivityResult.
        intent.putExtra("FILTER_TYPE", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with result code 1005 counts as a filter result. Any other result
        // leaves mParam and the list as they were.
        if (requestCode == 100 && resultCode == 1005) {
            // A new filter plus a reset to page 1 makes the next setData clear the list and show
            // the first filtered page.
            mParam = data.getParcelableExtra("FILTER_PARAM");
            mPage = 1;
            doRequest();
        }
        // super still receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                doRequest();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                doRequest();
            }
        });

        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // The text s is not used directly; doRequest reads the query from mIvSearch again.
                mPage = 1;
                doRequest();
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                mPage = 1;
                doRequest();
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDataList != null && mDataList.size() > 0) {
                    //门店详情
                    Intent intent = new Intent(BusinessListActivity.this, BusinessDetailActivity.class);
                    // shopId is passed in its own type under the key "shopId".
                    intent.putExtra("shopId", mDataList.get(position).shopId);
                    startActivity(intent);
                } else {
                    showMsg("店铺id不能为空");
                }

            }
        });
    }

    @Override
    public void setData(BusinessListBean bean) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        if (bean != null && bean.dataList.size() > 0) {
            // mTotalPage is updated only when a response contains rows.
            mTotalPage = bean.totalPage;
            if (mPage == 1) {
                mDataList.clear();
            }
            mDataList.addAll(bean.dataList);
            mAdapter.notifyDataSetChanged();
        } else if (mPage == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
