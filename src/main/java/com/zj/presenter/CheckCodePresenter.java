/*
 * Handles bank-card verification by SMS. sendCode requests a code for a card number, and
 * submitAttestation4 submits identity, card, phone and the received code. submitSft sends a switch
 * flag with a code, phone and shop id. Every request uses the shared RxUtil transformer and a
 * BaseObserver, and registers its subscription with the RxPresenter base. Each shows progress once
 * subscribed, hides it on both error and success, and reports success through its own view
 * callback.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.CheckCodeContract;

import io.reactivex.disposables.Disposable;

public class CheckCodePresenter extends RxPresenter implements CheckCodeContract.Presenter {

    private CheckCodeContract.View mView;

    public CheckCodePresenter(CheckCodeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void sendCode(String bankCardNumber) {
        ServerApi.getMyBankCode(bankCardNumber)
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
                    public void onNext(BaseBean<DataOther> value) {
                        mView.sendSmsSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void submitAttestation4(String userCardNumber, String userName, String bankCardNo, String bankReservedPhone, String smsCode) {
        ServerApi.submitAttestation4(userCardNumber, userName, bankCardNo, bankReservedPhone, smsCode)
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
                    public void onNext(BaseBean<DataOther> value) {
                        mView.getSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void submitSft(boolean _switch, String code, String phone, String shopId) {
        ServerApi.registerSftSms(_switch, code, phone, shopId)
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
                    public void onNext(BaseBean<DataOther> value) {
                        mView.hideProgress();
                        mView.getShopStatusSuccess();
                    }
                });
    }



}
