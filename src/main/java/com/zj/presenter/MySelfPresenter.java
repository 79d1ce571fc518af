/*
 * Loads account information and performs logout for one view. Both requests run through ServerApi
 * and RxUtil.defaultBaseResult(), store their Disposable through addDisposable and report back
 * only through mView. Neither method shows or hides progress. When either request fails,
 * BaseObserver's error message is shown and nothing else happens.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AccountInfoBean;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MySelfContract;

import io.reactivex.disposables.Disposable;

public class MySelfPresenter extends RxPresenter implements MySelfContract.Presenter {

    private MySelfContract.View mView;

    public MySelfPresenter(MySelfContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAccountInfo() {
        ServerApi.getAccountInfo()
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<AccountInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<AccountInfoBean> data) {
                        // Only the data field of the BaseBean reaches the view.
                        mView.getAccountInfoSuccess(data.data);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // A failed load shows the message only; getAccountInfoSuccess is not
                        // called, so the view keeps whatever it displayed before.
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void logout() {
        ServerApi.getLogout()
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        // logoutSuccess is called only after the server call succeeds; no local
                        // state is touched in this class.
                        mView.logoutSuccess();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
