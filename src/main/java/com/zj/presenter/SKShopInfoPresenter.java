/*
 * Sends a shopkeeper's shop details as a prebuilt OkGo HttpParams bundle and reports the outcome
 * to the view. The call goes through ServerApi.addShopInfoKeeper and RxUtil.defaultBaseResult, and
 * its BaseObserver registers the subscription with the RxPresenter base.
 */
package com.zj.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKShopInfoContact;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SKShopInfoPresenter extends RxPresenter implements SKShopInfoContact.Presenter {

    private SKShopInfoContact.View mView;

    public SKShopInfoPresenter(SKShopInfoContact.View mView) {
        this.mView = mView;
    }

    @Override
    public void addInfo(HttpParams params) {
        ServerApi.addShopInfoKeeper(params)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Progress is raised on subscribe and lowered in both onNext and error, so
                        // the indicator stays balanced.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.addInfoSuccess();
                        mView.hideProgress();
                    }
                });
    }
}
