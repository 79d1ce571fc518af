/*
 * Shows a searchable, paged list of YouInfoBean entries and lets the user pick one to fill in its
 * details. Pull-to-refresh resets to page 1 and load-more advances mPage; both send the current
 * search text to the presenter. Any query change or submit triggers a refresh. The presenter
 * reports back through getListSuccess, which replaces the list on page 1 and appends otherwise,
 * and through hideProgress, which ends both spinners. Tapping an entry with a phone number opens
 * YouInputMessageActivity, and a 1007 result with SKINTO_STATUS true reloads the list.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.YouInfoBean;
import com.zj.presenter.YouInfoAddPresenter;
import com.zj.presenter.contract.YouInfoAddContract;
import com.zj.ui.adapter.YouInfoAdapter;
import com.zj.utils.PreUtil;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息补充
 */
public class YouInfoAddActivity extends BaseActivity<YouInfoAddPresenter> implements YouInfoAddContract.View {

    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.iv_search)
    SearchView mIvSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private YouInfoAdapter mAdapter;
    /**
     * Page sent to the presenter; it starts at 1 and goes back to 1 on each refresh.
     */
    private int mPage = 1;
    /**
     * Backing list handed to mAdapter. It is changed in place and never reassigned, so the adapter
     * keeps showing its contents.
     */
    private List<YouInfoBean> mDataList = new ArrayList<>();

    @Override
    protected YouInfoAddPresenter initPresenter() {
        return new YouInfoAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_infoadd;
    }

    @Override
    protected void initView() {
        setTitle("信息补充");
        setBackToolBar();

        // Gets the SearchView's inner text field by the support library id so its text can be set
        // to size 14.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mIvSearch.findViewById(R.id.search_src_text);
        textView.setTextSize(14);

        mRvMessage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setHasFixedSize(true);
        mAdapter = new YouInfoAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));
        mRvMessage.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2.
                mPage++;
                mPresenter.getList(mPage, mIvSearch.getQuery().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;

                mPresenter.getList(mPage, mIvSearch.getQuery().toString());
            }
        });
        mIvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both callbacks go through autoRefresh instead of calling the presenter, so
                // onRefresh resets mPage to 1 and reads the new text from mIvSearch. Returning
                // false keeps the SearchView's default handling.
                mRefresh.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each typed character starts a new refresh with the text typed so far.
                mRefresh.autoRefresh();
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // userName is treated as the phone number. A null or empty value stops the tap
                // with a message instead of opening the next screen.
                String phoneNo = mDataList.get(position).userName;
                int id = mDataList.get(position).shopId;
                if (TextUtils.isEmpty(phoneNo)) {
                    showMsg("无效的手机号");
                } else {
                    // Saves the number in preferences under aline_phone before launching the next
                    // screen with AGAIN and shopId as extras.
                    PreUtil.putString(mActivity, "aline_phone", phoneNo);
                    Intent intent = new Intent(mActivity, YouInputMessageActivity.class);
                    intent.putExtra("AGAIN",true);
                    intent.putExtra("shopId",id);
                    // Request code 1006 is the one onActivityResult checks below.
                    startActivityForResult(intent, 1006);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1006:
                if (resultCode == 1007) {
                    // The list reloads only for result 1007 with SKINTO_STATUS true; any other
                    // result leaves it as is.
                    if (intent.getBooleanExtra("SKINTO_STATUS", false)) {
                        mRefresh.autoRefresh();
                    }
                }
                break;
        }
    }

    @Override
    protected void autoRequest() {
        mRefresh.autoRefresh();
    }


    @Override
    public void hideProgress() {
        // Ends both the refresh and the load-more animation, because one callback serves either
        // kind of request.
        mRefresh.finishRefresh();
        mRefresh.finishLoadmore();
    }

    @Override
    public void getListSuccess(ListBean<YouInfoBean> bean) {
        // On page 1 the old rows are dropped first, so a refresh or a new search replaces the
        // list, while later pages append. A null bean or dataList on page 1 still clears the list,
        // which leaves the empty view showing.
        if (mPage == 1) {
            mDataList.clear();
        }
        if (bean != null && bean.dataList != null) {
            mDataList.addAll(bean.dataList);
        }
        mAdapter.notifyDataSetChanged();
    }

}
