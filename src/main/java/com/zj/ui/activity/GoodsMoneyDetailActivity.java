/*
 * Shows a paged list of goods payment records that supports pull-to-refresh and load-more. The
 * presenter's GoodsMoney(page) call is answered through showGoodsMoney, which uses mPage to decide
 * whether to replace or extend the list shared with the adapter. hideProgress stops both refresh
 * indicators once a request ends. The first page is requested as soon as the view is set up.
 */
package com.zj.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.GoodsMoneyBean;
import com.zj.presenter.GoodsMoneyDetailPresenter;
import com.zj.presenter.contract.GoodsMoneyDetailContract;
import com.zj.ui.adapter.GoodsMoneyAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsMoneyDetailActivity extends BaseActivity<GoodsMoneyDetailPresenter> implements GoodsMoneyDetailContract.View {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_goods_money)
    RecyclerView mRvGoodsMoney;
    /**
     * The adapter is built on this same list object, so showGoodsMoney edits it in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<GoodsMoneyBean.DataListBean> mList = new ArrayList<>();
    private GoodsMoneyAdapter mGoodsMoneyAdapter;
    /**
     * One-based page number of the latest request; showGoodsMoney reads it when the reply arrives
     * to decide whether to clear the list first.
     */
    private int mPage = 1;

    @Override
    protected GoodsMoneyDetailPresenter initPresenter() {
        return new GoodsMoneyDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_money_detail;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("货款明细");
        mGoodsMoneyAdapter = new GoodsMoneyAdapter(mList);

        mGoodsMoneyAdapter.setEmptyView(new EmptyView(mActivity, "暂无数据"));
        mRvGoodsMoney.setLayoutManager(new LinearLayoutManager(this));
        mRvGoodsMoney.setAdapter(mGoodsMoneyAdapter);
        mRvGoodsMoney.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking for it; after pages 1 and 2 have loaded,
                // load-more requests page 3.
                mPage += 1;
                mPresenter.GoodsMoney(mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to page 1 so that the reply replaces the whole list instead of being
                // appended to it.
                mPage = 1;
                mPresenter.GoodsMoney(mPage);
            }
        });
        // Initial load: mPage is still 1 here, so the first reply fills an empty list.
        mPresenter.GoodsMoney(mPage);
    }

    @Override
    public void showGoodsMoney(GoodsMoneyBean goodsMoneyBean) {
        // Page 1 replaces the list and any later page appends to it; a null bean or null dataList
        // adds nothing, so a refresh that returns nothing shows an empty list.
        if (mPage == 1) {
            mList.clear();
        }
        if (goodsMoneyBean != null && goodsMoneyBean.dataList != null) {
            mList.addAll(goodsMoneyBean.dataList);
        }
        mGoodsMoneyAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (null != mRefreshLayout) {
            // Both indicators are stopped whichever gesture started the request, so one
            // hideProgress covers refresh and load-more alike.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
