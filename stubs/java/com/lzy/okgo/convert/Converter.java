// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.convert;

/**
 * 把 okhttp3 响应转换成所需的数据类型
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
