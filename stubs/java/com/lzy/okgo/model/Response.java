// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.model;

/**
 * 回调用的响应：转换后的 body 或出错原因
 */
public class Response<T> {

    private final T mBody;
    private final Throwable mException;
    private final okhttp3.Response mRawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        mBody = body;
        mException = exception;
        mRawResponse = rawResponse;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }

    public okhttp3.Response getRawResponse() {
        return mRawResponse;
    }
}
