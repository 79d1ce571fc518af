/*
 * Fetches wallet figures for one view via ServerApi.getWallet, filtered by
 * RxUtil.defaultBaseResult(). A BaseObserver consumes the result and hands its Disposable to
 * addDisposable. Progress is shown on subscribe and hidden on both outcomes.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.WalletBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MyWalletContract;

import io.reactivex.disposables.Disposable;

public class MyWalletPresenter extends RxPresenter implements MyWalletContract.Presenter {

    private MyWalletContract.View mView;

    public MyWalletPresenter(MyWalletContract.View view) {
        this.mView = view;
    }

    @Override
    public void getFee() {
        ServerApi.getWallet()
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<WalletBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> data) {
                        // The WalletBean payload goes to getFeeSuccess before progress is hidden.
                        mView.getFeeSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                        // Failure also calls getFeeFailue, which gives the view a failure signal
                        // separate from the message text. It runs last, after hideProgress and
                        // showMsg.
                        mView.getFeeFailue();
                    }
                });
    }
}
