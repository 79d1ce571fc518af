/*
 * Starts a multipart upload of a local file to the configured bucket and reports only through
 * mHandler. Message 5 carries percent progress, 3 the object key on success and 4 an error string
 * on failure. Because every result is posted through the handler, it is delivered on the handler's
 * thread rather than the SDK callback thread. The returned MPauseableUploadTask wraps the SDK
 * task.
 */
package com.zj.model.mlib;

import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

/**
 * 大文件分片上传。结果按 MOssService 的消息码发给 mHandler：3 对象名，4 错误，5 进度
 */
public class MMultiPartUploadManager {
    private OSS oss;
    private String bucket;
    /**
     * Passed straight to the request as the size of each uploaded part.
     */
    private int partSize;
    private Handler mHandler;

    /**
     * 回调经 handler 交给界面，所以 uiDisplayListener 不在这里直接调用
     */
    public MMultiPartUploadManager(OSS oss, String bucket, int partSize, IUIDisplayerListener uiDisplayListener, Handler handler) {
        this.oss = oss;
        this.bucket = bucket;
        this.partSize = partSize;
        this.mHandler = handler;
    }

    public MPauseableUploadTask asyncUpload(String objectKey, String localFile) {
        MultipartUploadRequest request = new MultipartUploadRequest(bucket, objectKey, localFile);
        request.setPartSize(partSize);
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                // Multiplying before dividing keeps precision in long math, so 512 of 2048 bytes
                // gives 25. The clamp then holds the value within 0 to 100 even if the reported
                // sizes drift.
                int progress = (int) (100 * currentSize / totalSize);
                if (progress > 100) {
                    progress = 100;
                } else if (progress < 0) {
                    progress = 0;
                }
                // progress is boxed as the message obj, so the handler must read it as an Integer.
                mHandler.obtainMessage(5, progress).sendToTarget();
            }
        });
        OSSAsyncTask<CompleteMultipartUploadResult> task = oss.asyncMultipartUpload(request,
                new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                    @Override
                    public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                        // Only the object key is sent here, not a full address.
                        mHandler.obtainMessage(3, request.getObjectKey()).sendToTarget();
                    }

                    @Override
                    public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        // If both exceptions are present, the service one wins because it is
                        // written last; if neither is present, an empty string is sent.
                        String error = "";
                        if (clientException != null) {
                            error = clientException.toString();
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            error = serviceException.toString();
                        }
                        mHandler.obtainMessage(4, error).sendToTarget();
                    }
                });
        // Returns at once while the upload continues in the background.
        return new MPauseableUploadTask(task);
    }
}
