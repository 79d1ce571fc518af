/*
 * Delays search callbacks until the text has stayed unchanged for 500 ms. For each edit,
 * onTextChanged runs before afterTextChanged, so the pending delayed emission from the previous
 * edit is handed to RxUtil.disposable before a new one is scheduled. Only the last text typed
 * reaches getKeywords, on the main thread.
 */
package com.zj.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.orhanobut.logger.Logger;
import com.zj.model.http.RxUtil;
import com.zj.model.observable.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SearchTextWatcher implements TextWatcher {
    private SearchCallback mCallback;
    private Disposable mDisposable;

    public SearchTextWatcher(SearchCallback callback) {
        mCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        RxUtil.disposable(mDisposable);

    }

    @Override
    public void afterTextChanged(final Editable s) {

        // s.toString() runs now, so the value delivered later is the text as it was at this edit.
        // delay runs on the computation scheduler, and observeOn brings the result back to the
        // main thread.
        Observable.just(s.toString()).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String error) {
                        Logger.e("SearchTextWatcher:" + error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this subscription so the next edit can cancel it before its 500 ms
                        // have passed.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String str) {
                        Logger.i("rx_content_______" + str);
                        mCallback.getKeywords(str);
                    }
                });

    }

    public interface SearchCallback {
        void getKeywords(String str);
    }
}
