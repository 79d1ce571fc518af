package com.alibaba.apigateway.security;

import android.content.Context;

/**
 * API 网关 安全存储服务
 */
public interface SecureStoreService {
    /**
     * 初始化
     *
     * @param context 应用上下文
     */
    void init(Context context);

    /**
     * 按认证码和Key名取值，没有时返回null
     */
    String getString(String authCode, String key);
}
