/*
 * Loads one SKDetailBean by a String id for one view through ServerApi.getSKDetail, filtered by
 * RxUtil.defaultBaseResult(). Progress is shown on subscribe and hidden on both outcomes, and the
 * Disposable goes to addDisposable.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKDetailContract;

import io.reactivex.disposables.Disposable;

public class SKDetailPresenter extends RxPresenter implements SKDetailContract.Presenter{

    private SKDetailContract.View mView;

    public SKDetailPresenter(SKDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDetail(String id) {
        // The id is a String here, unlike the int id taken by SKBusinessDetailPresenter.getDetail,
        // and it is forwarded without checks.
        ServerApi.getSKDetail(id)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SKDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<SKDetailBean> data) {
                        // The detail reaches the view before the indicator is hidden.
                        mView.getDetailSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
