/*
 * Shows a paged, searchable list of shopkeeper merchants and opens a merchant's detail screen on
 * tap. Every load goes through mPresenter.getList with the page number, the current search text
 * and the fields of mParam. Results come back in getListSuccess, which replaces the list on page 1
 * and appends otherwise, and hideProgress stops the refresh and load-more indicators. mPage is the
 * shared paging state: pull-to-refresh, search edits and each resume reset it to 1, and load-more
 * advances it. Filter criteria return from FilterActivity through onActivityResult and start a
 * fresh refresh.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKListItemBean;
import com.zj.model.param.FilterParam;
import com.zj.presenter.SKBusinessPresenter;
import com.zj.presenter.contract.SKBusinessContract;
import com.zj.ui.adapter.SKListAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 掌柜界面
 */
public class SKBusinessActivity extends BaseActivity<SKBusinessPresenter> implements SKBusinessContract.View {


    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Filter criteria sent with every list request; it starts with default values and is replaced
     * as a whole by the object FilterActivity returns.
     */
    private FilterParam mParam = new FilterParam();

    private SKListAdapter mAdapter;
    /**
     * Page that the next result belongs to; a value of 1 makes getListSuccess replace mDataList,
     * so it must be set before the request it describes.
     */
    private int mPage = 1;
    private List<SKListItemBean> mDataList = new ArrayList<>();

    @Override
    protected SKBusinessPresenter initPresenter() {
        return new SKBusinessPresenter(this);
    }

    /**
     * Reloads page 1 and is called from onResume, so the views and presenter must be ready by the
     * first resume.
     */
    private void initData() {
        mPage = 1;
        // The current search text is sent here, so each resume reloads page 1 with the typed
        // query.
        String q = mIvSearch.getQuery().toString();
        mPresenter.getList(1, mParam.auditStatus, mParam.endTime, q, mParam.shopVersion, mParam.startTime);
    }

    private void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting: with pages 1 and 2 shown, mPage becomes 3, page 3 is
                // requested, and its rows are appended.
                mPage++;
                String q = mIvSearch.getQuery().toString();
                mPresenter.getList(mPage,  mParam.auditStatus, mParam.endTime, q, mParam.shopVersion, mParam.startTime);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                String q = mIvSearch.getQuery().toString();
                mPresenter.getList(mPage, mParam.auditStatus, mParam.endTime, q, mParam.shopVersion, mParam.startTime);
            }
        });


        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Starts the refresh animation, which ends in onRefresh and so in a page-1 request
                // with the submitted text; returning false keeps the SearchView's default submit
                // handling.
                mRefresh.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke sends its own page-1 request with the new text, so typing "ab"
                // issues two requests.
                mPage = 1;
                mPresenter.getList(mPage,  mParam.auditStatus, mParam.endTime, newText, mParam.shopVersion, mParam.startTime);
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter built over mDataList; the empty check avoids
                // reading a row from a list that holds none.
                if (mDataList != null && mDataList.size() > 0) {
                    Intent intent = new Intent(mActivity, SKBusinessDetailActivity.class);
                    intent.putExtra("shopId", mDataList.get(position).shopId);
                    startActivity(intent);
                } else {
                    showMsg("店铺id不能为空");
                }
            }
        });

    }

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("YOU掌柜商户列表");
        mTvNext.setText("筛选");
        mTvNext.setVisibility(View.VISIBLE);
        // Reaches the SearchView's inner text field by its support-library id so the query can be
        // drawn at size 14.
        SearchView.SearchAutoComplete mSearchEdit = (SearchView.SearchAutoComplete) mIvSearch.findViewById(R.id.search_src_text);
        mSearchEdit.setTextSize(14);
        mRvMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//添加分割线
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mRvMember.setHasFixedSize(true);
        mAdapter = new SKListAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));//设置没有数据时界面
        mRvMember.setAdapter(mAdapter);
        initListener();
    }

    /**
     * Left empty; the first load happens in onResume through initData instead.
     */
    @Override
    protected void autoRequest() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sk_business;
    }


    @OnClick(R.id.tv_next)
    public void onClick() {
        Intent intent = new Intent(mActivity, FilterActivity.class);
        // FilterActivity reads FILTER_TYPE 2; its answer arrives in onActivityResult under request
        // code 1004.
        intent.putExtra("FILTER_TYPE", 2);
        startActivityForResult(intent, 1004);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1005 carries a FILTER_PARAM; once a filter is applied the filter button
        // is hidden and autoRefresh reloads page 1 with the new criteria.
        if (requestCode == 1004 && resultCode == 1005) {
            mTvNext.setVisibility(View.GONE);
            mParam = data.getParcelableExtra("FILTER_PARAM");
            mRefresh.autoRefresh();
        }
    }

    @Override
    public void getListSuccess(ListBean<SKListItemBean> data) {
        // Example: a refresh returns 10 rows and the list holds 10; load-more on page 2 returns 10
        // more and the list holds 20. A null result on page 1 leaves the list empty, so the
        // adapter's empty view shows.
        if (mPage == 1) {
            mDataList.clear();
        }
        if (data != null && data.dataList != null) {
            mDataList.addAll(data.dataList);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void hideProgress() {
        // Both indicators are finished because nothing here records whether a refresh or a
        // load-more was running.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }
}
