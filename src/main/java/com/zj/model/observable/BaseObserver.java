/*
 * Turns any RxJava error into one readable message and hands it to subclasses through
 * error(String). Subclasses then only implement onSubscribe, onNext and error, and onComplete does
 * nothing. parseError checks the exception's type in a fixed order. Known network failures map to
 * fixed messages, and the four parse exception types share one message. Any other exception passes
 * its own text through, and the chosen text is logged with the exception before it is returned.
 */
package com.zj.model.observable;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Subclasses receive only the text; the exception itself does not reach them.
     */
    @Override
    public void onError(Throwable e) {
        error(parseError(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void error(String msg);

    private String parseError(Throwable e) {
        // A null throwable yields an empty string and is not logged.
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
            error = msg;
        } else {
            error = "";
        }
        Logger.e(e, "异常:%s", error);
        return error;
    }
}
