// Stand-in for OkServer (com.lzy.okserver), the download manager of OkGo 3, which no registry
// serves: only the members this app calls, written from its callers.
package com.lzy.okserver.download;

import com.lzy.okserver.ProgressListener;

import java.io.File;

/**
 * 下载监听，同一任务中以 tag 区分
 */
public abstract class DownloadListener implements ProgressListener<File> {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
