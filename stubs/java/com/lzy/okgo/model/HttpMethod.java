// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.model;

/**
 * 请求方法；hasBody 为 true 的方法把参数放进请求体，其余放进 url
 */
public enum HttpMethod {
    GET("GET", false),
    POST("POST", true),
    PUT("PUT", true),
    DELETE("DELETE", true),
    HEAD("HEAD", false),
    PATCH("PATCH", true),
    OPTIONS("OPTIONS", false),
    TRACE("TRACE", false);

    private final String mValue;
    private final boolean mHasBody;

    HttpMethod(String value, boolean hasBody) {
        mValue = value;
        mHasBody = hasBody;
    }

    public boolean hasBody() {
        return mHasBody;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
