/*
 * Copies a completed multipart upload result's bucket, key, ETag, location, request id, headers
 * and status code into this subclass, so it can be returned as this type.
 */
package com.zj.model.mlib;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

public class MPauseableUploadResult extends CompleteMultipartUploadResult {

    public MPauseableUploadResult(CompleteMultipartUploadResult result){
        setBucketName(result.getBucketName());
        setObjectKey(result.getObjectKey());
        setETag(result.getETag());
        setLocation(result.getLocation());
        setRequestId(result.getRequestId());
        setResponseHeader(result.getResponseHeader());
        setStatusCode(result.getStatusCode());
    }
}
