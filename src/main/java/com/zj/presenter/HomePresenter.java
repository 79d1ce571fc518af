/*
 * Loads the two home-screen feeds, advertisements and notices, as independent requests that each
 * report to their own view callback. Both go through the shared RxUtil transformer and a
 * BaseObserver, and both register their subscription with the RxPresenter base. Each shows
 * progress once subscribed and hides it on success or error. Nothing orders the two calls, so
 * either may run alone or both in any order.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AdverItemBean;
import com.zj.model.bean.NoticeBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.HomeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends RxPresenter implements HomeContract.Presenter {

    private HomeContract.View mView;

    public HomePresenter(HomeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getAdver() {
        ServerApi.getAdvert()
                .compose(RxUtil.<BaseBean<List<AdverItemBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<AdverItemBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<List<AdverItemBean>> value) {
                        mView.getAdverSuccess(value.data);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getNotice() {
        ServerApi.getNotice()
                .compose(RxUtil.<BaseBean<List<NoticeBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<NoticeBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();

                    }

                    @Override
                    public void onNext(BaseBean<List<NoticeBean>> value) {
                        mView.getNoticeSuccess(value.data);
                        mView.hideProgress();
                    }
                });
    }

}
