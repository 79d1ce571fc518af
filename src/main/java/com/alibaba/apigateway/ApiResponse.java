/*
 * Carries the outcome of one call: a success flag, request id, HTTP status code, response headers,
 * raw body bytes and an error message. It also holds the ApiRequest it answers when built with
 * that constructor. All other fields are filled through setters, and the no-argument constructor
 * leaves apiRequest null.
 */
package com.alibaba.apigateway;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * API 网关 API 请求响应
 */
public class ApiResponse {
    private ApiRequest apiRequest;//请求
    private boolean success;//调用是否成功
    private String requestId;//请求ID
    private int code;//HTTP 状态码
    private Map<String, String> headers;//HTTP响应头信息
    private byte[] body;//HTTP响应内容
    private String errorMessage;//调用失败错误

    public ApiResponse() {

    }

    public ApiResponse(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    public ApiRequest getApiRequest() {
        return apiRequest;
    }

    public byte[] getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns null both when no header map was set and when the map has no such name.
     */
    public String getHeader(String name) {
        return this.headers == null ? null : this.headers.get(name);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStringBody() {
        return this.getStringBody(StandardCharsets.UTF_8);
    }

    /**
     * A null or zero-length body yields null rather than an empty string, so callers must check
     * for null.
     */
    public String getStringBody(Charset charset) {
        return (this.body == null || this.body.length <= 0) ? null : new String(this.getBody(), charset);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
