/*
 * Shows a pull-to-refresh list of activities split into header and item sections. The first load
 * and each later refresh both go through the refresh layout: autoRefresh fires the
 * OnRefreshListener, which asks the presenter for the list. The presenter answers through
 * getActivityListSuccess, which refills the list the adapter was built on. Tapping a non-header
 * row opens ActivityDetailActivity with that row's activityId.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zj.base.BaseActivity;
import com.zj.model.bean.ActivitySection;
import com.zj.presenter.ActivityPresenter;
import com.zj.presenter.contract.ActivityContract;
import com.zj.ui.adapter.ActivityAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityActivity extends BaseActivity<ActivityPresenter> implements ActivityContract.View {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ActivityAdapter mAdapter;
    /**
     * Created once and handed to the adapter in initView. Later updates change its contents in
     * place; the field is never reassigned.
     */
    private List<ActivitySection> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_activity;
    }

    @Override
    protected ActivityPresenter initPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void autoRequest() {
        // Does not call the presenter directly. autoRefresh starts the refresh animation and
        // triggers the OnRefreshListener set in initView, so every load path runs through
        // mPresenter.getActivityList.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showProgress() {
        // Same entry point as autoRequest, so a progress request from the presenter also shows the
        // spinner and starts a refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void hideProgress() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void getActivityListSuccess(List<ActivitySection> activitySectionList) {
        // Replaces the list rather than appending, so a pull-to-refresh never duplicates rows. An
        // empty result leaves the list empty, and the adapter then shows the EmptyView set in
        // initView.
        mList.clear();
        mList.addAll(activitySectionList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        setTitle("活动");
        setBackToolBar();
        mAdapter = new ActivityAdapter(mList);
        mAdapter.setEmptyView(new EmptyView(mActivity,"暂无数据"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section rows are either headers or items carrying a payload in t. Header taps
                // are ignored, and only item rows hand their activityId to the detail screen under
                // the key "ACTIVITY_ID".
                ActivitySection data = mList.get(position);
                if (!data.isHeader) {
                    String activityId = data.t.activityId;
                    Intent intent = new Intent(mActivity,ActivityDetailActivity.class);
                    intent.putExtra("ACTIVITY_ID",activityId);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getActivityList();
            }
        });
    }
}
