/*
 * Submits a keeper certification request for one view. Its twelve String arguments go, in the same
 * order, to ServerApi.certificateKeeper. The result is filtered by RxUtil.defaultBaseResult() and
 * read by a BaseObserver whose Disposable goes to addDisposable. Progress brackets the request,
 * and success carries no data back to the view.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKCertificationContract;

import io.reactivex.disposables.Disposable;

public class SKCertificationPresenter extends RxPresenter implements SKCertificationContract.Presenter{

    private SKCertificationContract.View mView;

    public SKCertificationPresenter(SKCertificationContract.View view) {
        this.mView = view;
    }

    @Override
    public void certificate(String handIdCard, String idCardFront, String idCardBack, String keeperName, String idCardNo, String driverMainPage, String driverViceFirstPage, String email, String carFrontPage, String carBackPage, String drivingLicensePage, String carNo) {
        // Argument order must match certificateKeeper's parameter list exactly; since every
        // argument is a String, a swapped pair would still compile and send the wrong values.
        ServerApi.certificateKeeper(handIdCard, idCardFront, idCardBack, keeperName, idCardNo, driverMainPage, driverViceFirstPage, email, carFrontPage, carBackPage, drivingLicensePage, carNo)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        // The response body is not read; certificateSuccess is called before
                        // hideProgress.
                        mView.certificateSuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure the indicator is cleared before the message, and
                        // certificateSuccess is not called.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
