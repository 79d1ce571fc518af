/*
 * Shows a paged list of notice messages with pull-to-refresh and load-more, filled by
 * MessageNoticePresenter through getListSuccess into mList, the same list the adapter draws. Each
 * reply also posts the unread count on RxBus as a MessageNoticeNumEvent. Clicking a row asks the
 * presenter to mark it read and opens its msgExt in WebActivity or in an external viewer,
 * depending on msgType. setReadSuccess later updates the row saved in mPosition. A
 * MessageRemindEvent on RxBus triggers a refresh while the fragment is visible.
 */
package com.zj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zj.base.BaseFragment;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.MessageParentBean;
import com.zj.model.bean.MessageRemindBean;
import com.zj.model.event.MessageNoticeNumEvent;
import com.zj.model.event.MessageRemindEvent;
import com.zj.presenter.MessageNoticePresenter;
import com.zj.presenter.contract.MessageNoticeContract;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.adapter.MessageNoticeAdapter;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeFragment extends BaseFragment<MessageNoticePresenter> implements MessageNoticeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter is built over this same list, so any change here shows only after a notify call.
     */
    private List<MessageRemindBean> mList = new ArrayList<>();
    private MessageNoticeAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh, raised before load-more, then replaced by the
     * page number in each reply.
     */
    private int mPage = 1;

    /**
     * Row last clicked, kept until setReadSuccess arrives; -1 means no row has been clicked yet.
     */
    private int mPosition = -1;

    @Override
    protected void autoRequest() {
        mPresenter.getList(mPage);
    }

    @Override
    public void getListSuccess(MessageParentBean bean) {
        // Only page 1 clears the list, so refresh replaces the rows while load-more appends to
        // them.
        if (mPage == 1) {
            mList.clear();
        }
        if (bean != null && bean.page != null) {

            // The unread count is posted on every reply that has page data, before its rows are
            // merged.
            RxBus.getDefault().post(new MessageNoticeNumEvent(bean.noReadNum));

            ListBean page = bean.page;
            // Taking the server's page number keeps the next ++mPage in step with what was really
            // loaded.
            mPage = page.page;
            List<MessageRemindBean> dataList = page.dataList;
            if (dataList != null) {
                mList.addAll(dataList);
            }
            // Load-more stays on while fewer rows are held than totalResult; with 20 of 45 rows it
            // is enabled, with 45 of 45 it is disabled.
            if (mList.size() < bean.page.totalResult) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
        // Stops both indicators, since either refresh or load-more may have started this request.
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
        mAdapter = new MessageNoticeAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Saved so setReadSuccess can find this row when the presenter replies.
                mPosition = position;

                MessageRemindBean bean = mList.get(mPosition);

                // The read request is sent for every click, whatever the message type.
                mPresenter.setReadItem(bean.id);

                // Types other than these two cases are only marked read.
                switch (bean.msgType) {
                    case "S200":

                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("WEB_TITLE", "公告详情");
                        intent.putExtra("WEB_URL", bean.msgExt);

                        startActivity(intent);
                        break;
                    case "S201":

                        Intent intent3 = new Intent();
                        intent3.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(bean.msgExt);
                        intent3.setData(content_url);
                        // Request code 20 is matched in onActivityResult, so returning from the
                        // viewer reloads page 1.
                        startActivityForResult(intent3, 20);

                        break;
                }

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
                // Back to page 1 so getListSuccess clears the old rows.
                mPage = 1;
                mPresenter.getList(mPage);
            }
        });

        RxBus.getDefault().toObservable(MessageRemindEvent.class).subscribe(new RxBusSubscriber<MessageRemindEvent>() {
            @Override
            protected void event(MessageRemindEvent event) {
                // Only the visible fragment refreshes when the event arrives.
                if (getUserVisibleHint()) {
                    mRefreshLayout.autoRefresh();
                }
            }

            @Override
            protected void subscribe(Disposable disposable) {
                // Hands the subscription to the base fragment's addDisposable instead of keeping
                // it in a field.
                addDisposable(disposable);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the viewer opened for S201 rows uses this code; its result is ignored and the list
        // is reloaded from page 1.
        if (requestCode == 20) {
            mPage = 1;
            mPresenter.getList(mPage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_remind;
    }

    @Override
    public MessageNoticePresenter initPresenter() {
        return new MessageNoticePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass builds the view first; the request for the current page is sent right
        // after.
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        // 预加载
        mPresenter.getList(mPage);
        return createView;
    }

    @Override
    public void setReadSuccess() {

        // The bounds check covers a list that was cleared or shortened by a refresh between the
        // click and the reply.
        if (mPosition>=0&&mPosition<mList.size()){
            MessageRemindBean messageRemindBean = mList.get(mPosition);
            // Sets isRead to 1 and redraws only that one row.
            messageRemindBean.isRead=1;
            mAdapter.notifyItemChanged(mPosition);
        }

    }
}
