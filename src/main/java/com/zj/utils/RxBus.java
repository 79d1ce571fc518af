/*
 * A process-wide event bus: post pushes any object to whoever is subscribed at that moment, and
 * toObservable(Class) narrows the stream to one type. Events posted before a subscription are not
 * replayed.
 */
package com.zj.utils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance.
     */
    private volatile static RxBus sRxBus;

    private final Subject<Object> mBus;

    private RxBus() {
        // The serialized subject lets post be called from several threads at once.
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (sRxBus == null) {
            synchronized (RxBus.class) {
                if (sRxBus == null) {
                    sRxBus = new RxBus();
                }
            }
        }
        return sRxBus;
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public void post(@NonNull Object o) {
        mBus.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}
