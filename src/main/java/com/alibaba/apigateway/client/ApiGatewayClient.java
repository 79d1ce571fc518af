package com.alibaba.apigateway.client;

import android.content.Context;

import com.alibaba.apigateway.security.SecureStoreService;
import com.alibaba.apigateway.security.SecureStoreServiceFactory;
import com.alibaba.apigateway.service.HttpRpcService;
import com.alibaba.apigateway.service.RpcService;

/**
 * API 网关客户端
 */
public class ApiGatewayClient {
    private static RpcService rpcService;
    private static SecureStoreService secureStoreService;

    /**
     * 获取 RPC 服务
     *
     * @return RPC 服务
     */
    public static RpcService getRpcService() {
        return rpcService;
    }

    /**
     * 获取安全存储服务
     *
     * @return 安全存储服务
     */
    public static SecureStoreService getSecureStoreService() {
        return secureStoreService;
    }

    /**
     * 初始化 API 网关 Android SDK
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        ApiGatewayClient.init(context, false);
    }

    /**
     * 初始化 API 网关 Android SDK
     *
     * @param context               应用上下文
     * @param insecureSecureStorage 是否用不安全的安全存储
     */
    public static void init(Context context, boolean insecureSecureStorage) {
        // The RPC service is set up before the secure store; getters return null until init has
        // run.
        rpcService = HttpRpcService.getInstance();
        rpcService.init(context);
        // The factory flag is the inverse of insecureSecureStorage, so true there asks for the
        // secure store.
        secureStoreService = SecureStoreServiceFactory.getSecureStoreService(!insecureSecureStorage);
        secureStoreService.init(context);
    }
}
