/*
 * Shows a paged list of reminder messages with pull-to-refresh and load-more, filled by
 * MessageRemindPresenter through getListSuccess into mList, the list the adapter draws. A click
 * passes the row's msgType and msgExt to the host activity's startDetailActivity, so the host must
 * be a BaseActivity; onAttach casts it. The first automatic request goes out only when the parent
 * fragment is visible, so this fragment expects to sit inside a parent fragment. A
 * MessageRemindEvent on RxBus refreshes the list while this fragment is visible.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseActivity;
import com.zj.base.BaseFragment;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.MessageParentBean;
import com.zj.model.bean.MessageRemindBean;
import com.zj.model.event.MessageRemindEvent;
import com.zj.presenter.MessageRemindPresenter;
import com.zj.presenter.contract.MessageRemindContract;
import com.zj.ui.adapter.MessageRemindAdapter;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MessageRemindFragment extends BaseFragment<MessageRemindPresenter> implements MessageRemindContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter draws this same list, so changes show only after a notify call.
     */
    private List<MessageRemindBean> mList = new ArrayList<>();
    private MessageRemindAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh, raised before load-more, and replaced by the
     * page number in each reply.
     */
    private int mPage = 1;

    /**
     * Host activity, cast in onAttach; the click handler uses it to open detail screens.
     */
    private BaseActivity mBaseActivity;

    @Override
    protected void autoRequest() {
        // getParentFragment() is used without a null check, so this fragment has to be nested in
        // another fragment.
        if (getParentFragment().getUserVisibleHint()) {
            mPresenter.getList(mPage);
        }
    }

    @Override
    public void getListSuccess(MessageParentBean bean) {
        // Only page 1 clears, so load-more appends while refresh replaces.
        if (mPage == 1) {
            mList.clear();
        }
        if (bean != null && bean.page != null) {
            ListBean page = bean.page;
            // Using the server's page number keeps the next ++mPage aligned with what was loaded.
            mPage = page.page;
            List<MessageRemindBean> dataList = page.dataList;
            if (dataList != null) {
                mList.addAll(dataList);
            }
            // Load-more is enabled while fewer rows are held than totalResult; for example 20 of
            // 45 enables it, 45 of 45 disables it.
            if (mList.size() < bean.page.totalResult) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
        // Ends whichever indicator, refresh or load-more, started the request.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        mRefreshLayout.finishLoadMore(0);
        mRefreshLayout.finishRefresh(0);
    }

    @Override
    public void initViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MessageRemindAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MessageRemindBean bean = mList.get(position);

                // No read marking happens here; the host decides how to open the message from its
                // type and extra value.
                mBaseActivity.startDetailActivity(bean.msgType, bean.msgExt);

            }

        });
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 先翻页，返回时不再清空已有的行
                mPresenter.getList(++mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getListSuccess clear the old rows.
                mPage = 1;
                mPresenter.getList(mPage);
            }
        });

        RxBus.getDefault().toObservable(MessageRemindEvent.class).subscribe(new RxBusSubscriber<MessageRemindEvent>() {
            @Override
            protected void event(MessageRemindEvent event) {
                // Only the visible fragment refreshes on the event.
                if (getUserVisibleHint()) {
                    mRefreshLayout.autoRefresh();
                }
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mBaseActivity = (BaseActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_remind;
    }

    @Override
    public MessageRemindPresenter initPresenter() {
        return new MessageRemindPresenter(this);
    }

}
