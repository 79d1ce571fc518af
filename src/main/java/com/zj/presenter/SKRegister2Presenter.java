/*
 * Drives a two-field sign-up screen. It sends a verification SMS, and it submits the phone number
 * plus password, passing each outcome to the view. Each request is a ServerApi observable, passed
 * through RxUtil.defaultBaseResult and consumed by a BaseObserver that hands its subscription to
 * the RxPresenter base via addDisposable. On success a view callback runs, and text given to error
 * is shown through showMsg. Neither request shows a progress indicator.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKRegister2Contract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SKRegister2Presenter extends RxPresenter implements SKRegister2Contract.Presenter {

    /**
     * Set once in the constructor and used by every callback below; it is never replaced or
     * cleared here.
     */
    private SKRegister2Contract.View mView;

    public SKRegister2Presenter(SKRegister2Contract.View mView) {
        this.mView = mView;
    }

    @Override
    public void register(String phone, String loginPwd) {
        ServerApi.getSkRegister(phone, loginPwd)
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
                    public void onNext(@NonNull BaseBean<DataOther> registerFirstBeanBaseBean) {
                        // Only the data payload is passed on, so the view receives the DataOther
                        // object rather than the BaseBean wrapper.
                        mView.registerSuccess(registerFirstBeanBaseBean.data);
                    }
                });
    }

    @Override
    public void sendSms(String phone) {
        ServerApi.getReguster(phone)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        // The response body is ignored; any emitted item counts as a sent code.
                        mView.sendSmsSuccess();
                    }
                });
    }
}
