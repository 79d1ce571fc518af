/*
 * Offers RxJava transformers for server calls. defaultScheduler moves work to the io scheduler and
 * delivery to the Android main thread. defaultBaseResult adds that switch, then turns a null
 * response or one with success false into an ApiException error, so onNext sees only successful
 * BaseBean values. disposable is a cancel helper that accepts null.
 */
package com.zj.model.http;

import com.zj.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * ServerApi请求的线程切换和结果判断，与RxAlineUtil对BaseAlineBean的处理相同。
 */
public final class RxUtil {

    /**
     * Private constructor, so the class is used only through its static helpers.
     */
    private RxUtil() {
    }

    /**
     * 取消订阅
     *
     * @param disposable disposable
     */
    public static void disposable(Disposable disposable) {
        // Skips null and already disposed handles, so calling it again on the same handle does
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * io线程执行，主线程接收
     */
    public static <T> ObservableTransformer<T, T> defaultScheduler() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn runs the request on io, and observeOn hands results to the main
                // thread, so observers may update views directly.
                return upstream.unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 线程切换，并把空结果和success为false的结果转成ApiException(code, msg)
     */
    public static <T extends BaseBean<?>> ObservableTransformer<T, T> defaultBaseResult() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The thread switch comes first, so the flatMap check below runs on the main
                // thread.
                return upstream.compose(RxUtil.<T>defaultScheduler())
                        .flatMap(new Function<T, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(T response) throws Exception {
                                if (response == null) {
                                    return Observable.error(new ApiException(ApiException.RESULT_NULL));
                                }
                                // A failed response keeps its server code and msg inside the
                                // ApiException, so error handlers can show the server's message.
                                if (!response.success) {
                                    return Observable.error(new ApiException(response.code, response.msg));
                                }
                                return Observable.just(response);
                            }
                        });
            }
        };
    }
}
