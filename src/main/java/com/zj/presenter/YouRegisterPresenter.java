/*
 * Handles two registration requests against ServerApiAline: sending a verification code to a
 * phone, and submitting a code together with a phone. When the submission succeeds, the phone is
 * saved in preferences under the key "aline_phone" before the view is told codeSuccess. Sending
 * the code shows no progress; the submission shows it from subscription until either outcome.
 */
package com.zj.presenter;

import com.zj.XmsApp;
import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataALineOther;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouRegisterContract;
import com.zj.utils.PreUtil;

import io.reactivex.disposables.Disposable;

/**
 * 邮商家注册
 */

public class YouRegisterPresenter extends RxPresenter implements YouRegisterContract.Presenter {

    private YouRegisterContract.View mView;

    public YouRegisterPresenter(YouRegisterContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void nextBut(String code, String phone) {
        // Argument order is code first, then phone.
        ServerApiAline.youRegister(code, phone)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> bean) {
                        mView.hideProgress();
                        // Saved through PreUtil with the XmsApp instance, only on success; phone
                        // is the method parameter captured by the observer. It is written before
                        // codeSuccess, so the value is already stored when the view reacts.
                        PreUtil.putString(XmsApp.getInstance(), "aline_phone", phone);
                        mView.codeSuccess();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    //邮商家注册发送验证码
    @Override
    public void sendVerificationCode(String phone) {
        ServerApiAline.sendCode(phone)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> bean) {
                        // success() reports that the code was sent; it is a separate callback from
                        // codeSuccess.
                        mView.success();
                    }

                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }
                });
    }
}
