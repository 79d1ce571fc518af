// Stand-in for SmartRefreshLayout 1.1.0-alpha (com.scwang.smartrefresh.layout), which no registry
// serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 包住一个内容 View 的刷新布局。内容在顶部时下拉、在底部时上拉，松手超过阈值即刷新/加载更多；
 * autoRefresh/autoLoadMore 直接进入对应状态。监听在主线程下一轮消息里调用，finishXxx 结束状态。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float TRIGGER_DP = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = STATE_NONE;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 下拉 -1 上拉

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * 进入刷新状态并通知 OnRefreshListener；已在刷新或加载中时返回 false
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) return false;
        mState = STATE_REFRESHING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * 进入加载更多状态并通知 OnLoadMoreListener，与上拉到底松手相同
     */
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore) return false;
        mState = STATE_LOADING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) mState = STATE_NONE;
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) mState = STATE_NONE;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
        return this;
    }

    /**
     * 旧名字，同 finishLoadMore
     */
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * 内容已到顶时下拉返回 1，已到底时上拉返回 -1，否则 0
     */
    private int dragDirection(float dy) {
        if (mState != STATE_NONE) return 0;
        View content = getContentView();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragDirection = dragDirection(ev.getY() - mDownY);
                if (mDragDirection != 0) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) mDragDirection = dragDirection(dy);
                // The content moves by half the finger distance, and no header or footer view is
                // drawn. The library shows its header or footer while you pull and while it
                // refreshes.
                if (mDragDirection != 0 && content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mDragDirection == 1 && dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (released && mDragDirection == -1 && -dy >= mTriggerDistance) {
                    autoLoadMore();
                }
                mDragDirection = 0;
                return true;
        }
        return true;
    }
}
