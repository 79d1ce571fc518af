/*
 * Drives a registration screen with two requests: sendVerificationCode asks the server for a code
 * for a mobile number, and nextBut submits the entered step data. Both use the shared RxUtil
 * transformer and a BaseObserver, and both register their subscription with the RxPresenter base.
 * Only nextBut drives the progress indicator, turning it on when the subscription starts and off
 * on either outcome.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.InputMessageBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BusinessRegisterContract;

import io.reactivex.disposables.Disposable;

public class BusinessRegisterPresenter extends RxPresenter implements BusinessRegisterContract.Presenter {

    private BusinessRegisterContract.View mView;

    public BusinessRegisterPresenter(BusinessRegisterContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void nextBut(String status, String param) {


        ServerApi.setNext(status, param)
                .compose(RxUtil.<BaseBean<InputMessageBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<InputMessageBean>>() {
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
                    public void onNext(BaseBean<InputMessageBean> value) {

                            mView.hideProgress();

                            // The returned InputMessageBean goes to codeSuccess; the response
                            // wrapper itself is dropped.
                            mView.codeSuccess(value.data);


                    }
                });
    }

    @Override
    public void sendVerificationCode(String mobile) {
        ServerApi.getReguster(mobile)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> value) {
                        mView.success();
                    }
                });
    }


}
