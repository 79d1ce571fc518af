/*
 * RxJava 2 helpers for BaseAlineBean responses. One method disposes a subscription only when it is
 * non-null and still live. The transformer runs upstream on the io scheduler and delivers on the
 * Android main thread. It turns a null response or status 0 into an ApiException error. Any other
 * response is re-emitted by createBaseData as a single item followed by completion.
 */
package com.zj.model.http;

import com.zj.base.BaseAlineBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxAlineUtil {


    /**
     * 取消订阅
     *
     * @param disposable disposable
     */
    public static void disposable(Disposable disposable) {
        // Tolerates null and repeated calls; an already disposed or null reference is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static <T> ObservableTransformer<BaseAlineBean<T>, BaseAlineBean<T>> defaultBaseResult() {

        return new ObservableTransformer<BaseAlineBean<T>, BaseAlineBean<T>>() {
            @Override
            public ObservableSource<BaseAlineBean<T>> apply(Observable<BaseAlineBean<T>> upstream) {
                // subscribeOn(io) runs the request off the main thread. observeOn(mainThread)
                // comes before flatMap, so the status check and everything downstream run on the
                // main thread.
                return upstream.unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<BaseAlineBean<T>, ObservableSource<BaseAlineBean<T>>>() {
                            @Override
                            public ObservableSource<BaseAlineBean<T>> apply(BaseAlineBean<T> response) throws Exception {
                                // A null response becomes an error built from code 100, which
                                // takes the fixed message for that code.
                                if (response == null) {
                                    return Observable.error(new ApiException(ApiException.RESULT_NULL));
                                }
                                // Status 0 counts as failure. The server's showMessage becomes the
                                // error text, and getCode() returns 0 because the message-only
                                // constructor is used.
                                if (response.status == 0) {
                                    return Observable.error(new ApiException( response.showMessage));
                                }
                                return createBaseData(response);
                            }
                        });
            }
        };
    }

    /**
     * Wraps an already received response in a cold Observable: for a null response it only
     * completes, otherwise it emits the response once, then completes. Anything thrown while
     * emitting is routed to onError.
     */
    private static <T> Observable<BaseAlineBean<T>> createBaseData(final BaseAlineBean<T> response) {
        return Observable.create(new ObservableOnSubscribe<BaseAlineBean<T>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseAlineBean<T>> emitter) throws Exception {
                try {
                    if (response == null) {
                        emitter.onComplete();
                    }else {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }


}
