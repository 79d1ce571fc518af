// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.model;

/**
 * 下载进度与状态
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", url=" + url + ", filePath=" + filePath
                + ", fraction=" + fraction + ", totalSize=" + totalSize
                + ", currentSize=" + currentSize + ", status=" + status
                + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
