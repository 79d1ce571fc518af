/*
 * Loads one detail record by id from ServerApi and shows it in the view, with the progress
 * indicator around the request. Progress is shown when the subscription starts and hidden in both
 * the success and the error callback, so each outcome handled here clears it.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SkIntoContract;

import io.reactivex.disposables.Disposable;

/**
 * 商开通审核
 */

public class SkIntoPresenter extends RxPresenter implements SkIntoContract.Presenter {

    private SkIntoContract.View mView;

    public SkIntoPresenter(SkIntoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getDetail(String id) {
        // The explicit type argument names the whole BaseBean wrapper, matching the observer's
        // BaseBean<SKDetailBean> type.
        ServerApi.getSKDetail(id)
                .compose(RxUtil.<BaseBean<SKDetailBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SKDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<SKDetailBean> bean) {
                        // The detail reaches the view before progress is hidden.
                        mView.getDetailSuccess(bean.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String msg) {
                        // Progress is cleared first, then the error text is passed on.
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }
}
