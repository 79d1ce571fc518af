/*
 * Drives a withdrawal screen with three requests to ServerApi. Each request is piped through
 * RxUtil.defaultBaseResult() and read by an anonymous BaseObserver that reports back to the single
 * view held in mView. getAccountList fetches an AccountBean and getMention fetches a WalletBean,
 * and each hands its payload to the view. mention submits an amount, an account id and a password,
 * and it only signals success. Every subscription's Disposable is passed to the inherited
 * addDisposable, and only getMention and mention wrap their request in showProgress and
 * hideProgress.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AccountBean;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.WalletBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MentionContract;

import io.reactivex.disposables.Disposable;

public class MentionPresenter extends RxPresenter implements MentionContract.Presenter {

    /**
     * View supplied at construction; every callback below calls it directly with no null check, so
     * the constructor must receive a non-null view.
     */
    private MentionContract.View mView;

    public MentionPresenter(MentionContract.View view) {
        this.mView = view;
    }

    @Override
    public void getAccountList() {
        // Loads the account list without showing progress; on success only the data field of the
        // BaseBean is passed to the view.
        ServerApi.getAccountList()
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<AccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<AccountBean> data) {
                        mView.getAccountListSuccess(data.data);
                    }

                    @Override
                    public void error(String errorMsg) {

                    }
                });
    }

    @Override
    public void getMention() {
        ServerApi.getMention()
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<WalletBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Progress is shown as soon as the subscription starts, before any
                        // response arrives, so each terminal callback below has to call
                        // hideProgress to clear it.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> data) {
                        // The WalletBean reaches the view before the indicator is hidden, so the
                        // view already has its figures when progress disappears.
                        mView.getMentionSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure the indicator is hidden first, then the message handed to
                        // BaseObserver's error callback is shown; getMentionSuccess is not called.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void mention(String price, int accountId, String password) {
        // price, accountId and password are forwarded unchanged; no parsing or validation of them
        // happens here.
        ServerApi.mention(price, accountId, password)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        // The DataOther payload is not read; the view only learns that onNext
                        // fired.
                        mView.mentionSuccess();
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
