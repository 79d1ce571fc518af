package com.alibaba.apigateway.enums;

/**
 * API 网关 HTTP 请求方法
 */
public enum HttpMethod {
    /**
     * The constant name is sent as the HTTP verb and also signed.
     */
    GET, POST, PUT, DELETE, HEAD, PATCH
}
