// Stand-in for OkServer (com.lzy.okserver), the download manager of OkGo 3, which no registry
// serves: only the members this app calls, written from its callers.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

/**
 * 一个下载任务：在 OkDownload 的线程池里把响应体写进 folder/fileName，回调在主线程
 */
public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_MS = 300;

    public final Progress progress;
    private final Request<File, ? extends Request> mRequest;
    private final Map<Object, DownloadListener> mListeners = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        mRequest = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getBaseUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /**
     * 登记到 OkDownload 的任务表（只在内存中）
     */
    public DownloadTask save() {
        // OkServer also writes the progress to its database here, which this stub does not do.
        OkDownload.getInstance().getTaskMap().put(progress.tag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) mListeners.put(listener.tag, listener);
        return this;
    }

    public boolean isRunning() {
        return progress.status == Progress.WAITING || progress.status == Progress.LOADING;
    }

    /**
     * Needs no earlier save() and always downloads from byte zero, even after FINISH or ERROR.
     * OkServer's start throws unless save() came first, resumes a partial file, and on FINISH
     * reports the existing file instead of downloading it again.
     */
    public void start() {
        if (isRunning()) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        progress.currentSize = 0;
        progress.fraction = 0;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        postStart();
        File file = null;
        okhttp3.Response response = null;
        try {
            response = mRequest.execute();
            // Every non-2xx code counts as an error here, while OkServer fails only on 404 and
            // codes of 500 and above.
            if (!response.isSuccessful()) throw new HttpException(response);
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body: " + progress.url);

            if (TextUtils.isEmpty(progress.folder)) progress.folder = OkDownload.getInstance().getFolder();
            File folder = new File(progress.folder);
            if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
                throw new IOException("cannot create folder " + folder);
            }
            if (TextUtils.isEmpty(progress.fileName)) progress.fileName = fileNameOf(response);
            file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = body.contentLength();

            long lastPost = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        postProgress();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (progress.totalSize <= 0) progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            postProgress();
            progress.status = Progress.FINISH;
            postFinish(file);
        } catch (Throwable t) {
            // 半截文件不留下
            if (file != null && file.exists()) file.delete();
            progress.status = Progress.ERROR;
            progress.exception = t;
            postError();
        } finally {
            if (response != null) response.close();
        }
    }

    /**
     * 先取 Content-Disposition 里的文件名，再取 url 最后一段
     */
    private String fileNameOf(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index >= 0) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                if (!TextUtils.isEmpty(name)) return name;
            }
        }
        String segment = Uri.parse(response.request().url().toString()).getLastPathSegment();
        if (!TextUtils.isEmpty(segment)) return segment;
        return "download_" + System.currentTimeMillis();
    }

    private void postStart() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : mListeners.values()) listener.onStart(progress);
            }
        });
    }

    private void postProgress() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : mListeners.values()) listener.onProgress(progress);
            }
        });
    }

    private void postError() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : mListeners.values()) listener.onError(progress);
            }
        });
    }

    private void postFinish(final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : mListeners.values()) listener.onFinish(file, progress);
            }
        });
    }
}
