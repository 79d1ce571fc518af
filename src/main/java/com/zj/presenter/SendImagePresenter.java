/*
 * Emails a shop's QR material to an address, using two overloads that differ only in endpoint and
 * in whether a QR string is sent. The two-argument form calls ServerApi.sendEmailForQr, while the
 * three-argument form calls ServerApi.sendEmail and also sends qrString. Both compose through
 * RxUtil.defaultBaseResult, register the Disposable with the RxPresenter base and show progress on
 * subscribe. Each ends in sendEmailSuccess or showMsg, with progress hidden.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SendImageContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SendImagePresenter extends RxPresenter implements SendImageContract.Presenter {

    private SendImageContract.View mView;

    public SendImagePresenter(SendImageContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void sendEmail(String email, int shopId) {
        // The email address is not checked here; whatever value the view passes is sent as is.
        ServerApi.sendEmailForQr(email,shopId).compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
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
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.sendEmailSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void sendEmail(String email, int shopId, String qrString) {
        // Uses the same callbacks as the two-argument overload, so the view cannot tell which form
        // succeeded.
        ServerApi.sendEmail(email,shopId,qrString).compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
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
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.sendEmailSuccess();
                        mView.hideProgress();
                    }
                });
    }
}
