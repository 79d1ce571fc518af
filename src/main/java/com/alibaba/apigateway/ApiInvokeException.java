/*
 * Checked exception for failed gateway calls; getErrorMessage returns the same message that is
 * also passed to super.
 */
package com.alibaba.apigateway;

/**
 * API 网关 API 调用异常
 */
public class ApiInvokeException extends Exception {
    private String errorMessage;//调用失败错误

    public ApiInvokeException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
