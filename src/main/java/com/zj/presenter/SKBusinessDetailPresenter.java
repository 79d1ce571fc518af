/*
 * Loads one BusinessDetailBean by integer id for one view via ServerApi.getSKBussinessDetail. The
 * response passes through RxUtil.defaultBaseResult() and is read by a BaseObserver whose
 * Disposable goes to addDisposable. Progress is shown on subscribe and hidden on both outcomes.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKBusinessDetailContract;

import io.reactivex.disposables.Disposable;

public class SKBusinessDetailPresenter extends RxPresenter implements SKBusinessDetailContract.Presenter {

    private SKBusinessDetailContract.View mView;

    public SKBusinessDetailPresenter(SKBusinessDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDetail(int id) {
        ServerApi.getSKBussinessDetail(id)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<BusinessDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<BusinessDetailBean> data) {
                        // The BusinessDetailBean payload is delivered before the indicator is
                        // hidden.
                        mView.getDetailSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure the indicator is hidden first, then BaseObserver's message is
                        // shown; getDetailSuccess is not called.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
