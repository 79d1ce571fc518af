// Stand-in for OkServer (com.lzy.okserver), the download manager of OkGo 3, which no registry
// serves: only the members this app calls, written from its callers.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;

/**
 * 任务进度回调，均在主线程调用
 */
public interface ProgressListener<T> {

    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(T t, Progress progress);

    void onRemove(Progress progress);
}
