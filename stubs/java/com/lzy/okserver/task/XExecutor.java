// Stand-in for OkServer (com.lzy.okserver), the download manager of OkGo 3, which no registry
// serves: only the members this app calls, written from its callers.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载线程池；队列里的任务全部执行完时在主线程通知 OnAllTaskEndListener
 */
public class XExecutor extends ThreadPoolExecutor {

    private final List<OnAllTaskEndListener> mAllTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public XExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        mAllTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        mAllTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // 当前线程仍算作活动线程，所以等于 1 表示这是最后一个
        if (getActiveCount() == 1 && getQueue().isEmpty()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnAllTaskEndListener listener : mAllTaskEndListeners) {
                        listener.onAllTaskEnd();
                    }
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
