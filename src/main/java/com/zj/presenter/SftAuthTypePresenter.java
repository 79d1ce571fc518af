/*
 * Fetches a status record for one screen and passes only its naturalPersonSwitch field to the
 * view, showing a progress indicator while the request runs. The subscription is registered
 * through addDisposable before progress is shown, and both the success and error paths hide the
 * indicator again.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.SftStatusBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SftAuthTypeContract;

import io.reactivex.disposables.Disposable;

public class SftAuthTypePresenter extends RxPresenter implements SftAuthTypeContract.Presenter {

    private SftAuthTypeContract.View mView;
    public SftAuthTypePresenter(SftAuthTypeContract.View view){
        mView=view;
    }

    @Override
    public void getStatus() {

        ServerApi.getSftStatus()
                .compose(RxUtil.<BaseBean<SftStatusBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SftStatusBean>>() {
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
                    public void onNext(BaseBean<SftStatusBean> responseBody) {
                        // Only naturalPersonSwitch from the returned SftStatusBean reaches the
                        // view; hideProgress runs after the view callback.
                        mView.getStatusSuccess(responseBody.data.naturalPersonSwitch);
                        mView.hideProgress();

                    }
                });
    }
}
