// Stand-in for OkRx2 (com.lzy.okrx2), the RxJava 2 adapter of OkGo 3, which no registry serves:
// only the members this app calls, written from its callers.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import okhttp3.Call;

/**
 * 订阅时在订阅线程上执行请求，把转换后的响应体发出一次后结束；非 2xx 响应以 HttpException 结束，取消订阅会取消请求
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    public ObservableBody() {
    }

    @Override
    public Observable<T> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    final Call call = request.getRawCall();
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    okhttp3.Response response = call.execute();
                    try {
                        // Any non-2xx code ends the stream with HttpException. OkGo itself treats
                        // only 404 and codes of 500 and above as network errors, and passes other
                        // codes to the converter.
                        if (!response.isSuccessful()) throw new HttpException(response);
                        Converter<T> converter = request.getConverter();
                        if (converter == null) throw new IllegalStateException("converter == null");
                        T body = converter.convertResponse(response);
                        if (body == null) throw new NullPointerException("converter returned null for " + request.getUrl());
                        emitter.onNext(body);
                        emitter.onComplete();
                    } finally {
                        response.close();
                    }
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
