package com.alibaba.apigateway.constant;

/**
 * API 网关 常量
 */
public class Constants {
    public static final String SDK = "Android";
    public static final String SDK_VERSION = "0.1.0";

    public static final String AND = "&";
    public static final String COLON = ":";
    public static final String COMMA = ",";
    public static final String ENCODING = "UTF-8";

    public static final String HMAC_SHA256 = "HmacSHA256";
    public static final String LF = "\n";//new line

    /**
     * Used as the timeout when a request gives none; its unit is set by the code that applies it.
     */
    public static final int DEFAULT_TIMEOUT = 1000;//缺省超时
    /**
     * Headers whose names start with this prefix are the system headers chosen for signing.
     */
    public static final String CA_HEADER_TO_SIGN_PREFIX_SYSTEM = "X-Ca-";//要签名的系统头开头
    public static final String USER_AGENT = "ApiGateway/Android";

    public static final String QUESTION = "?";
    public static final String EQUAL = "=";

    /**
     * Passed to the secure store as its auth code; both stored key names below depend on it.
     */
    public static final String SECURE_STORE_AUTH_CODE = "0335";//API 网关 Android SDK 安全存储 认证码
    public static final String SECURE_STORE_KEY_API_GATEWAY_APP_KEY = "API_GATEWAY_APP_KEY";//API 网关 应用 APP KEY Key名
    public static final String SECURE_STORE_KEY_API_GATEWAY_APP_SECRET = "API_GATEWAY_APP_SECRET";//API 网关 应用 APP SECRET Key名

    /**
     * Manifest meta-data names read for the app key and secret.
     */
    public static final String META_DATA_APP_KEY = "com.alibaba.apigateway.appKey";//应用 APP KEY META_DATA 名
    public static final String META_DATA_APP_SECRET = "com.alibaba.apigateway.appSecret";//应用 APP SECRET META_DATA 名
}
