/*
 * Drives an Alipay-style account screen with two requests. One asks for a verification code for a
 * mobile number, and the other submits the account together with that code. Each request goes
 * through RxUtil.defaultBaseResult and is consumed by a BaseObserver. On subscribe, the disposable
 * is registered with RxPresenter and progress is shown. On success the matching view callback
 * runs, and on error the translated message is shown; both paths then hide progress.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.AccountAliContract;

import io.reactivex.disposables.Disposable;

public class AccountAliPresenter extends RxPresenter implements AccountAliContract.Presenter {
    private AccountAliContract.View mView;

    public AccountAliPresenter(AccountAliContract.View view) {
        mView = view;
    }

    @Override
    public void addAccount(String content, String code, String mHandlerHintEdit) {
        // The first two arguments are null and the fourth is 0. AccountBankPresenter passes its
        // bank values there and 1 instead, so these positions mark the account kind to ServerApi.
        ServerApi.addAccount(null,null,content,0,code,mHandlerHintEdit)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable with the presenter lets it be disposed
                        // together with the presenter's other subscriptions.
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> dataList) {
                        // The success callback runs before progress is hidden, so any navigation
                        // it starts happens while the indicator is still up.
                        mView.addAccountSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getCode(String mobile) {
        // The same code request and callbacks as AccountBankPresenter.getCode; getReguster is used
        // as named.
        ServerApi.getReguster(mobile)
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
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> baseBean) {
                        mView.getCodeSuccess();
                        mView.hideProgress();
                    }
                });
    }
}
