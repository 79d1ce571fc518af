/*
 * Holds shared header names as string constants. Each name starts with X-Ca-, the prefix that
 * Constants.CA_HEADER_TO_SIGN_PREFIX_SYSTEM marks for signing.
 */
package com.alibaba.apigateway.constant;

/**
 * API 网关 系统 HTTP 消息头
 */
public class SystemHttpHeaders {
    public static final String X_CA_ERROR_MESSAGE = "X-Ca-Error-Message";
    public static final String X_CA_KEY = "X-Ca-Key";
    public static final String X_CA_NONCE = "X-Ca-Nonce";
    public static final String X_CA_REQUEST_ID = "X-Ca-Request-Id";
    public static final String X_CA_SDK = "X-Ca-SDK";
    public static final String X_CA_SDK_VERSION = "X-Ca-SDK-Version";
    public static final String X_CA_SIGNATURE = "X-Ca-Signature";
    public static final String X_CA_SIGNATURE_HEADERS = "X-Ca-Signature-Headers";
    public static final String X_CA_TIMESTAMP = "X-Ca-Timestamp";
}
