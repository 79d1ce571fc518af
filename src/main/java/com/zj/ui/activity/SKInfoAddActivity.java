/*
 * Shows a paged, searchable list fetched through the presenter and opens the onboarding screen for
 * a tapped item. A pull-to-refresh or any search text change resets to page 1 and requests that
 * page with the current query. Load-more advances mPage before requesting. The presenter answers
 * through getListSuccess, which replaces the list on page 1 and appends on later pages, and
 * through hideProgress, which ends both the refresh and the load-more animations. When the opened
 * screen returns result 1007 with SKINTO_STATUS true, the list refreshes.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKInfoItemBean;
import com.zj.presenter.SKInfoAddPresenter;
import com.zj.presenter.contract.SKInfoAddContract;
import com.zj.ui.adapter.SKInfoAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class SKInfoAddActivity extends BaseActivity<SKInfoAddPresenter>implements SKInfoAddContract.View {


    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private SKInfoAdapter mAdapter;
    /**
     * One-based page index shared by the listeners and getListSuccess. It decides whether a
     * response replaces mDataList or extends it.
     */
    private int mPage = 1;
    /**
     * This is the same list instance handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<SKInfoItemBean> mDataList = new ArrayList<>();

    @Override
    protected SKInfoAddPresenter initPresenter() {
        return new SKInfoAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_infoadd;
    }

    @Override
    protected void initView() {
        setTitle("信息补充");
        setBackToolBar();

        // Reaches into the support SearchView's inner text field by its appcompat id so the query
        // text size can be set to 14.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mIvSearch.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        textView.setTextSize(14);

        mRvMessage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setHasFixedSize(true);
        mAdapter = new SKInfoAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mActivity,getString(R.string.no_data)));
        mRvMessage.setAdapter(mAdapter);
        initListener();
    }

    @Override
    protected void autoRequest() {
        // Starts the refresh animation, which fires onRefresh below and so loads page 1.
        mRefresh.autoRefresh();
    }


    @Override
    public void getListSuccess(ListBean<SKInfoItemBean> data) {
        // Uses the page number current when the response arrives. For example, after two
        // load-mores mPage is 3, so the items are appended. A refresh in between sets mPage back
        // to 1, which clears the list first.
        if (mPage == 1) {
            mDataList.clear();
        }
        // A null body or a null dataList adds nothing, but the page-1 clear above still happens,
        // so the adapter then shows its empty view.
        if (data != null) {
            List<SKInfoItemBean> dataList = data.dataList;
            if (dataList != null) {
                mDataList.addAll(dataList);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    private void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before requesting, so the call asks for the next page, for example 1
                // then 2.
                mPage ++;
                mPresenter.getList(mPage,mIvSearch.getQuery().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                mPresenter.getList(mPage,mIvSearch.getQuery().toString());
            }
        });

        // Both submitting and every keystroke restart a refresh from page 1 with the new query.
        // Returning false leaves the SearchView's default handling in place.
        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mRefresh.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mRefresh.autoRefresh();
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, which matches because the adapter was
                // built over this same list.
                String id = mDataList.get(position).id;
                //跳转补充页面
                Intent intent = new Intent(mActivity,SKIntoActivity.class);
                intent.putExtra("SUB_ID",id);
                // Asks SKIntoActivity to open on its second page, index 1.
                intent.putExtra("CURRENT_ITEM",1);
                startActivityForResult(intent,1006);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. On any other result, or when the status is false, the list is
        // left as it is.
        if (requestCode == 1006 && resultCode == 1007) {
            if (data.getBooleanExtra("SKINTO_STATUS",false)){
                mRefresh.autoRefresh();
            }
        }
    }
}
