/*
 * Sends two related requests built from the same four inputs: isnew, uniqueId, channel and an sms
 * string. register calls registerSftSign and reports registerSuccess. submitSft calls
 * registerSftSms and reports getShopStatusSuccess. The reply bodies are not read; only success or
 * the error message is passed on. Both calls register their subscription with the presenter
 * through addDisposable.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SftSignContract;

import io.reactivex.disposables.Disposable;

public class SftSignPresenter extends RxPresenter implements SftSignContract.Presenter {

    private SftSignContract.View mView;
    public SftSignPresenter(SftSignContract.View view){
        mView=view;
    }

    @Override
    public void register(boolean isnew,String uniqueId ,String channel,String sms) {

        // register shows progress in onSubscribe; on success it calls registerSuccess, and on
        // error it hides progress and then shows the message.
        ServerApi.registerSftSign(isnew,uniqueId,channel,sms)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showProgress();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> responseBody) {
                        mView.registerSuccess();

                    }
                });
    }

    @Override
    public void submitSft(boolean isnew,String uniqueId ,String channel,String sms) {

        // submitSft does not call showProgress itself, but it calls hideProgress on both outcomes.
        // On success the indicator is hidden before getShopStatusSuccess runs.
        ServerApi.registerSftSms(isnew,uniqueId,channel,sms)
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
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> responseBody) {
                        mView.hideProgress();
                        mView.getShopStatusSuccess();
                    }
                });
    }
}
