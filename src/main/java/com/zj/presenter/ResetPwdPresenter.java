/*
 * Sends an SMS code and resets a password for one view. sendSms asks ServerApi to send to a phone
 * number, and resetPwd submits an account, phone and code. The presenter keeps no state between
 * the two calls, so the phone is passed again to resetPwd, and nothing here makes sendSms run
 * before it. Both calls use RxUtil.defaultBaseResult() and hand the Disposable to addDisposable.
 * Neither shows progress, and both send failures to showMsg.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ResetPwdContract;

import io.reactivex.disposables.Disposable;

public class ResetPwdPresenter extends RxPresenter implements ResetPwdContract.Presenter {

    private ResetPwdContract.View mView;

    public ResetPwdPresenter(ResetPwdContract.View view) {
        this.mView = view;
    }

    @Override
    public void resetPwd(String account, String phone, String code) {
        // account, phone and code are forwarded unchanged, with no format check here.
        ServerApi.resetPwd(account, phone, code)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        // The response body is ignored; resetPwdSuccess only signals that the
                        // request succeeded.
                        mView.resetPwdSuccess();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void sendSms(String phone) {
        ServerApi.sendSms(phone)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        // Success carries no data; the view only learns that the send request was
                        // accepted.
                        mView.sendSmsSuccess();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
