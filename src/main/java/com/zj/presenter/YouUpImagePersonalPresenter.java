/*
 * Drives a personal-details screen over the network: againDataShow fetches saved data for a mobile
 * number and hands it to the view, and submit posts name, card address and phone. Both follow one
 * sequence. They show progress, send the ServerApiAline request through
 * RxAlineUtil.defaultBaseResult and register the subscription with the RxPresenter base. On a
 * reply or an error they hide progress before calling the view.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataALineOther;
import com.zj.model.bean.YouAgainDataBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouUpImagePersonalContract;

import io.reactivex.disposables.Disposable;

public class YouUpImagePersonalPresenter extends RxPresenter implements YouUpImagePersonalContract.Presenter {

    /**
     * Set once in the constructor and never reassigned; every request callback reports through it.
     */
    private YouUpImagePersonalContract.View mView;

    public YouUpImagePersonalPresenter(YouUpImagePersonalContract.View view) {
        mView = view;
    }

    @Override
    public void againDataShow(String mobilePhone) {
        mView.showProgress();
        ServerApiAline.getAgainDataShow(mobilePhone)
                .compose(RxAlineUtil.<YouAgainDataBean>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<YouAgainDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable for this request to the inherited RxPresenter
                        // bookkeeping.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseAlineBean<YouAgainDataBean> youAgainDataBeanBaseAlineBean) {
                        mView.hideProgress();
                        // Only the data field of the wrapped response reaches the view, and
                        // progress is already hidden when it does.
                        mView.getAgainDataShow(youAgainDataBeanBaseAlineBean.data);
                    }

                    @Override
                    public void error(String msg) {
                        // Progress is hidden on failure as well as success, so neither path leaves
                        // it showing.
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    @Override
    public void submit(String firstName, String userName, String cardAdress, String phone) {
        mView.showProgress();
        ServerApiAline.getPersonalSubmit(firstName,userName,cardAdress,phone)
                .compose(RxAlineUtil.<DataALineOther>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> dataALineOtherBaseAlineBean) {
                        mView.hideProgress();
                        // The response body is discarded; the view learns only that the submission
                        // went through.
                        mView.succuss();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }
}
