/*
 * Throwable that carries a message and, optionally, a numeric code. The int-only constructor maps
 * a code to a fixed message through this(...), so mCode stays 0 and only the two-argument
 * constructor stores a code.
 */
package com.zj.model.http;

/**
 * 封装公共的异常使用
 */

public class ApiException extends Throwable {
    static final int RESULT_NULL = 100;
    private static final int RESULT_ERROR = 101;
    private int mCode;
    public static final String DIALOG_ERROR = "DIALOG_ERROR";

    ApiException(String msg) {
        super(msg);
    }

    ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    /**
     * Known codes 100 and 101 get their own text; any other value falls through the switch to the
     * unknown-error text.
     */
    private static String getApiExceptionMessage(int code) {
        switch (code) {
            case RESULT_NULL:
                return "服务器返回数据为空";
            case RESULT_ERROR:
                return "服务器返回错误";
            default:
                break;
        }
        return "未知错误";
    }

    ApiException(int code, String showMessage) {
        super(showMessage);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
