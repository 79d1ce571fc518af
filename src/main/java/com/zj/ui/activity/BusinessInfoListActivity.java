/*
 * Shows a searchable, paged list of business message entries and opens the auth-type screen for
 * the entry that is tapped. Pull-to-refresh, load-more and the search box all call the presenter's
 * getData with the current query text, mPage and a page size of 10. The presenter answers through
 * setData, which replaces the list for page 1 and appends for later pages. mPage is the shared
 * state: refresh and every search change reset it to 1, and load-more increments it before
 * requesting. mDataList is the list the adapter was built on, so the screen updates by changing it
 * in place and calling notifyDataSetChanged.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.MessageAddendaBean;
import com.zj.presenter.BusinessInfoListPresenter;
import com.zj.presenter.contract.BusinessInfoListContract;
import com.zj.ui.adapter.MessageAddebdaAdapter;
import com.zj.view.RecycleViewDivider;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoListActivity extends BaseActivity<BusinessInfoListPresenter> implements BusinessInfoListContract.View {


    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Page sent with the next request. setData reads it to choose between clearing and appending,
     * so it must already hold the requested page when the response arrives.
     */
    private int mPage = 1;
    private int mRequsetPageSize = 10;
    private MessageAddebdaAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView. Change it in place and never reassign it, or
     * the adapter keeps showing the old list.
     */
    private List<MessageAddendaBean.DataListBean> mDataList = new ArrayList<>();


    @Override
    protected BusinessInfoListPresenter initPresenter() {
        return new BusinessInfoListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_addenda;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.youxuan_business_msg));
        // Reaches the SearchView's inner text field through the support library's search_src_text
        // id to set its font size to 14.
        SearchView.SearchAutoComplete theTextArea = mIvSearch.findViewById(R.id.search_src_text);
        theTextArea.setTextSize(14);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvMessage.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRvMessage.setLayoutManager(manager);
        mRvMessage.setHasFixedSize(true);
        mAdapter = new MessageAddebdaAdapter(mDataList);
        // The empty view appears whenever mDataList is empty, for example after a page-1 response
        // with no rows.
        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));
        mRvMessage.setAdapter(mAdapter);
        // Runs after mAdapter is created, because initRefreshListener registers the item click
        // handler on the adapter.
        initRefreshListener();
    }

    @Override
    protected void autoRequest() {
        // autoRefresh fires onRefresh, so the first load takes the same page-1 path as a
        // pull-down.
        mRefresh.autoRefresh();
    }

    private void initRefreshListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so setData sees a page above 1 and appends. For
                // example, after page 1, load-more asks for page 2 with size 10.
                mPage++;
                // Reads the current search text so later pages continue the same filtered query.
                mPresenter.getData(mIvSearch.getQuery().toString(), mPage, mRequsetPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mPresenter.getData(mIvSearch.getQuery().toString(), mPage, mRequsetPageSize);
            }
        });

        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Every text change resets to page 1 and requests again, so the first page of the
                // new query replaces the list. Returning false leaves the SearchView's default
                // handling in place.
                mPage = 1;
                mPresenter.getData(s, mPage, mRequsetPageSize);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                mPage = 1;
                mPresenter.getData(s, mPage, mRequsetPageSize);
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only checks that the list is non-empty. The position comes from the adapter,
                // which is backed by this same list.
                if (mDataList != null && mDataList.size() > 0) {

                    // shopId is turned into a String by concatenation with an empty string. The
                    // phone is passed as it is.
                    startActivity(new Intent(mActivity, SftAuthTypeActivity.class)
                            .putExtra("STORE_ID", mDataList.get(position).shopId + "")
                            .putExtra("PHONE", mDataList.get(position).loginPhone));
                } else {
                    showMsg("店铺id不能为空");
                }
            }
        });
    }

    @Override
    public void setData(MessageAddendaBean bean) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // A non-null bean with rows replaces the list on page 1 and appends on later pages. For
        // example, at mPage 2 with 10 rows, a 10-row list grows to 20.
        if (bean != null && bean.dataList.size() > 0) {
            if (mPage == 1) mDataList.clear();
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
