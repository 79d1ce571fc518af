/*
 * Submits signing and real-name data in one ServerApi.certificateKeeper2 call and drives the view.
 * Progress shows on subscribe, and on success the string inside the response's DataOther goes to
 * certificateSuccess as the signing number. Request errors and those raised by defaultBaseResult
 * both end in error, which hides progress and shows the message.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKCertification2Contract;

import io.reactivex.disposables.Disposable;

/**
 * 入驻第二版：签约信息和实名信息一次提交，返回签约编号subId。
 */
public class SKCertification2Presenter extends RxPresenter implements SKCertification2Contract.Presenter {

    private SKCertification2Contract.View mView;

    public SKCertification2Presenter(SKCertification2Contract.View view) {
        this.mView = view;
    }

    @Override
    public void certificate(String email, String mobile, String protocolNo, String protocolType, String shopName,
                            String businessEndTime, String businessNo, String businessStartTime, String contacts,
                            String contactsPhone, String fax, String legalPerson, String legalPersonIdCard,
                            String legalPersonIdCardEndTime, String legalPersonIdCardStartTime,
                            String legalPersonPhone, String subId) {
        ServerApi.certificateKeeper2(email, mobile, protocolNo, protocolType, shopName, businessEndTime, businessNo,
                businessStartTime, contacts, contactsPhone, fax, legalPerson, legalPersonIdCard,
                legalPersonIdCardEndTime, legalPersonIdCardStartTime, legalPersonPhone, subId)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored through addDisposable before the progress indicator
                        // appears.
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        mView.hideProgress();
                        // BaseBean.data is the DataOther and its data is the subId string;
                        // defaultBaseResult has already turned null or unsuccessful responses into
                        // errors.
                        mView.certificateSuccess(data.data.data);
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Progress is hidden on both paths, so the indicator never stays up after
                        // a result.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
