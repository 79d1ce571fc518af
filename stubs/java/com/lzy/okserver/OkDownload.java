// Stand-in for OkServer (com.lzy.okserver), the download manager of OkGo 3, which no registry
// serves: only the members this app calls, written from its callers.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 下载管理：默认目录、线程池，以及按 tag 保存的任务（只在内存中）
 */
public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String mFolder;
    private final XExecutor mThreadPool;
    private final Map<String, DownloadTask> mTaskMap = new ConcurrentHashMap<>();

    private OkDownload() {
        mFolder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        mThreadPool = new XExecutor(3, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /**
     * 同一 tag 的任务还在等待或下载中时返回它，否则新建
     */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        // Unlike OkServer, which reuses any stored task for the tag and stores new tasks at once,
        // this leaves a new task out of the map until save() is called.
        DownloadTask task = INSTANCE.mTaskMap.get(tag);
        if (task != null && task.isRunning()) return task;
        return new DownloadTask(tag, request);
    }

    public OkDownload setFolder(String folder) {
        mFolder = folder;
        return this;
    }

    public String getFolder() {
        return mFolder;
    }

    public XExecutor getThreadPool() {
        return mThreadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return mTaskMap;
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        mThreadPool.removeOnAllTaskEndListener(listener);
    }
}
