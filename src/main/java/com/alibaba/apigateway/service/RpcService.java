package com.alibaba.apigateway.service;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponseCallback;

/**
 * API 网关 RPC 服务
 */
public interface RpcService {
    /**
     * 初始化
     *
     * @param context 应用上下文
     */
    void init(Context context);

    /**
     * 异步调用 API，结果经回调返回
     */
    void call(ApiRequest apiRequest, ApiResponseCallback callback);
}
