/*
 * Observer base that passes the subscription to subscribe(d) and each item to event(t). An
 * exception thrown by event is caught and logged, so it never reaches the stream. Stream errors
 * are logged and completion is ignored.
 */
package com.zj.utils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxBusSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        subscribe(d);
    }

    @Override
    public void onNext(T t) {
        try {
            event(t);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    protected abstract void subscribe(Disposable d);

    protected abstract void event(T t);
}
