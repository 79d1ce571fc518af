package com.alibaba.apigateway;

/**
 * API 网关 API 请求响应回调
 */
public interface ApiResponseCallback {
    /**
     * 请求异常
     * @param apiException 异常
     */
    void onException(ApiInvokeException apiException);

    /**
     * 请求成功
     * @param apiResponse 请求响应
     */
    void onSuccess(ApiResponse apiResponse);
}
