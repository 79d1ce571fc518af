/*
 * Holds the SDK async task of one multipart upload, as returned by
 * MMultiPartUploadManager.asyncUpload.
 */
package com.zj.model.mlib;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

/**
 * 一次分片上传的任务
 */
public class MPauseableUploadTask {
    private OSSAsyncTask<CompleteMultipartUploadResult> mTask;

    public MPauseableUploadTask(OSSAsyncTask<CompleteMultipartUploadResult> task) {
        mTask = task;
    }
}
