// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.exception;

/**
 * 服务器回了非 2xx 的状态码
 */
public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        code = response.code();
    }

    public int code() {
        return code;
    }
}
