// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

/**
 * 把一个请求转换成别的执行形式（如 Observable）
 */
public interface CallAdapter<T, R> {
    R adapt(Request<T, ? extends Request> request);
}
