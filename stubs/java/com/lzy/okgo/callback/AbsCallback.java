// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

/**
 * 回调基类：onStart 默认不做事，onError 记下异常
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        if (response != null) OkLogger.printStackTrace(response.getException());
    }
}
