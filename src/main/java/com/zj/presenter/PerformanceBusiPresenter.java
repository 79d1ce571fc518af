/*
 * Loads one shop's PerformBusiBean for a given year and month and hands it to one view.
 * ServerApi.getPerformList receives the three ints unchanged, and RxUtil.defaultBaseResult()
 * filters the response. A BaseObserver then delivers the result to the view. The subscription's
 * Disposable goes to addDisposable.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.PerformBusiBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.PerformanceBusiContract;

import io.reactivex.disposables.Disposable;

public class PerformanceBusiPresenter extends RxPresenter implements PerformanceBusiContract.Presenter {

    private PerformanceBusiContract.View mView;

    public PerformanceBusiPresenter(PerformanceBusiContract.View view) {
        this.mView = view;
    }

    @Override
    public void getData(int shopId, int periodYear, int periodMonth) {
        ServerApi.getPerformList(shopId, periodYear, periodMonth)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<PerformBusiBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Progress appears on subscribe, and both onNext and error hide it, so one
                        // indicator spans the whole request.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<PerformBusiBean> data) {
                        // The view gets the data before hideProgress runs.
                        mView.getDataSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure getDataSuccess is never called; the view only sees the
                        // indicator cleared and the message.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
