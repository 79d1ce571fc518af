/*
 * Works like BaseObserver, but it also passes an int code with each error message, through
 * error(int, String). An ApiException supplies its own code, and every other throwable gets -1.
 * The message always comes from the same type-based mapping: fixed texts for network and parse
 * failures, and otherwise the exception's own message.
 */
package com.zj.model.observable;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.orhanobut.logger.Logger;
import com.zj.model.http.ApiException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class BaseObserverWithCode<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        // Only an ApiException carries a server code. Any other failure, such as a timeout or a
        // parse error, reports -1, so a caller can test the code to tell them apart.
        if (e instanceof ApiException) {
            error(((ApiException) e).getCode(), parseError(e));
        } else {
            error(-1, parseError(e));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void error(int code, String msg);

    /**
     * A null throwable yields an empty string without logging, and -1 is still passed as the code.
     */
    private String parseError(Throwable e) {
        if (e == null) {
            return "";
        }
        String msg = e.getMessage();
        String error;
        if (e instanceof HttpException) {
            //HTTP错误
            error = "网络异常";
        } else if (e instanceof UnknownHostException) {
            //连接失败
            error = "网络连接失败，请检查您的网络状态";
        } else if (e instanceof SocketTimeoutException) {
            //请求超时
            error = "连接超时, 请检查您的网络状态";
        } else if (e instanceof ConnectException) {
            //网络错误
            error = "连接中断, 请检查您的网络状态";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof NumberFormatException || e instanceof ParseException) {
            //均视为解析错误
            error = "解析错误";
        } else if (!TextUtils.isEmpty(msg)) {
            // The message is used unchanged, so an ApiException's text reaches the view here
            // unless it matches one of the types above.
            error = msg;
        } else {
            error = "";
        }
        Logger.e(e, "异常:%s", error);
        return error;
    }
}
