/*
 * Loads and submits one attestation record for a screen. getAttestationInfo fetches the record for
 * a channel and gives the unwrapped SftAttestationBean to the view. register sends a bean back
 * with the isnew flag and only signals success. Both calls show progress on subscribe, register
 * the disposable with the presenter, and hide progress on success or failure, showing the error
 * text in the latter case.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.SftAttestationBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SftLisenceInfoContract;

import io.reactivex.disposables.Disposable;

public class SftLisenceInfoPresenter extends RxPresenter implements SftLisenceInfoContract.Presenter {

    private SftLisenceInfoContract.View mView;
    public SftLisenceInfoPresenter(SftLisenceInfoContract.View view){
        mView=view;
    }

    @Override
    public void getAttestationInfo(String channel) {

        // The channel string is forwarded as is; the view receives responseBody.data, and only
        // afterwards is the progress indicator hidden.
        ServerApi.getSftAttestationInfo(channel)
                .compose(RxUtil.<BaseBean<SftAttestationBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SftAttestationBean>>() {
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
                    public void onNext(BaseBean<SftAttestationBean> responseBody) {
                        mView.getAttestationSuccess(responseBody.data);
                        mView.hideProgress();

                    }
                });
    }

    /**
     * isnew and the bean go unchanged to ServerApi.registerSftAttestation; the DataOther body of
     * the reply is ignored, and the view only learns that the call succeeded.
     */
    @Override
    public void register(boolean isnew,SftAttestationBean bean) {

        ServerApi.registerSftAttestation(isnew,bean)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        // Hiding progress before showing the message keeps the indicator from
                        // staying visible after a failed submission.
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
                        mView.hideProgress();

                    }
                });
    }
}
