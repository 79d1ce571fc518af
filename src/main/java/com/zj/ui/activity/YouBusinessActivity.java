/*
 * Shows a paged list that can be searched and filtered. Each request calls the presenter's getList
 * with the page number, the filter fields in mParam and a search query. getListSuccess replaces
 * mDataList on page 1 and appends to it otherwise. Pull-to-refresh, load-more, search text changes
 * and a returned filter each set mPage before they call. Tapping a row stores its username in
 * preferences and opens a detail screen with its shopId. hideProgress ends both the refresh and
 * load-more animations.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.zj.model.bean.YouListBean;
import com.zj.model.param.FilterParam;
import com.zj.presenter.YouBusinessPresenter;
import com.zj.presenter.contract.YouBusinessContract;
import com.zj.ui.adapter.YouListAdapter;
import com.zj.utils.PreUtil;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class YouBusinessActivity extends BaseActivity<YouBusinessPresenter> implements YouBusinessContract.View {

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Page of the latest request. getListSuccess reads it to choose between clearing and
     * appending, so every request must set it first.
     */
    private int mPage = 1;
    /**
     * Current filter. It starts as a fresh FilterParam and is replaced whole by the one returned
     * from the filter screen.
     */
    private FilterParam mParam = new FilterParam();
    private YouListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. Changes appear only after notifyDataSetChanged.
     */
    private List<YouListBean> mDataList = new ArrayList<>();

    /**
     * The first load passes an empty query and ignores any text already in the search view.
     */
    private void initData() {
        mPage = 1;
        mPresenter.getList(mPage, mParam.dateType, mParam.shopType,
                mParam.endTime, "", mParam.startTime, mParam.auditStatus);
    }

    private void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before calling so the response is appended. For example, after pages 1
                // and 2 this asks for page 3.
                mPage++;
                String query = mIvSearch.getQuery().toString();
                mPresenter.getList(mPage, mParam.dateType, mParam.shopType,
                        mParam.endTime, query, mParam.startTime, mParam.auditStatus);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                String query = mIvSearch.getQuery().toString();
                mPresenter.getList(mPage, mParam.dateType, mParam.shopType,
                        mParam.endTime, query, mParam.startTime, mParam.auditStatus);
            }
        });

        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Starts a refresh animation whose onRefresh reloads page 1 with the current
                // query. Returning false lets the SearchView run its default submit handling.
                mRefresh.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change reloads page 1 directly, without the refresh animation.
                mPage = 1;
                mPresenter.getList(mPage, mParam.dateType, mParam.shopType,
                        mParam.endTime, newText, mParam.startTime, mParam.auditStatus);
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_youbusiness;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("服务商列表");

        mTvNext.setText("筛选");
        mTvNext.setVisibility(View.VISIBLE);

        // Fetches the SearchView's inner text field by the support library's id so its text size
        // can be set.
        SearchView.SearchAutoComplete auto = (SearchView.SearchAutoComplete) mIvSearch.findViewById(R.id.search_src_text);
        auto.setTextSize(14);

        // 1 is DividerItemDecoration's vertical orientation, which draws dividers between stacked
        // rows.
        mRvMember.addItemDecoration(new DividerItemDecoration(this, 1));
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mRvMember.setHasFixedSize(true); //item高度固定，设置为true可以提高性能

        mAdapter = new YouListAdapter(mDataList);

        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreUtil.putString(mActivity, "aline_phone", mDataList.get(position).username);

                Intent intent = new Intent(mActivity, YouServerDetailActivity.class);
                intent.putExtra("shopId", mDataList.get(position).shopId);
                startActivity(intent);
            }
        });

        mRvMember.setAdapter(mAdapter);

        initListener();
        initData();

    }

    @Override
    protected YouBusinessPresenter initPresenter() {
        return new YouBusinessPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the filter screen's reply: request code 1004 from onClick together with
        // result code 1005.
        if (requestCode == 1004 && resultCode == 1005) {
            // The filter button is hidden once a filter is applied, and this reload passes an
            // empty search query.
            mTvNext.setVisibility(View.GONE);

            FilterParam param = data.getParcelableExtra("FILTER_PARAM");
            mParam = param;
            mPage = 1;
            mPresenter.getList(1, param.dateType, param.shopType,
                    param.endTime, "", param.startTime, param.auditStatus);
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        Intent intent = new Intent(mActivity, FilterActivity.class);
        // Filter type 0 is passed to the filter screen. Its reply returns through onActivityResult
        // under request code 1004.
        intent.putExtra("FILTER_TYPE", 0);
        startActivityForResult(intent, 1004);
    }

    @Override
    public void getListSuccess(ListBean<YouListBean> bean) {
        // Page 1 means a refresh or a new query, so old rows are dropped. A null bean or a null
        // list on page 1 leaves the list empty.
        if (mPage == 1) mDataList.clear();

        if (bean != null && bean.dataList != null) {
            mDataList.addAll(bean.dataList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Both are called because this method does not know whether a refresh or a load-more is
        // ending.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    /**
     * Left empty because this screen starts its first load from initView.
     */
    @Override
    protected void autoRequest() {
    }
}
