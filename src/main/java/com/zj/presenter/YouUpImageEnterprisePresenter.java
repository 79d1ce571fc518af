/*
 * Submits five text fields for an enterprise to ServerApiAline, and loads a shop's saved data by
 * shop id for display. Both requests show progress before they are built and hide it on success or
 * error, before calling the view. The submission reports success with no data through succuss(),
 * while the lookup passes its YouAgainDataBean to getAgainDataShow.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataALineOther;
import com.zj.model.bean.YouAgainDataBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouUpImageEnterpriseContract;

import io.reactivex.disposables.Disposable;

/**
 * 邮商企业资料上传
 */

public class YouUpImageEnterprisePresenter extends RxPresenter implements YouUpImageEnterpriseContract.Presenter {

    private YouUpImageEnterpriseContract.View mView;

    public YouUpImageEnterprisePresenter(YouUpImageEnterpriseContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void submit(String corporation, String identityFront, String identityBackRe,
                       String storeFrontIm, String storeEnvirIm) {
        mView.showProgress();
        // Arguments go to getEnteroriseSubmit in the order received; the response body is not
        // read.
        ServerApiAline.getEnteroriseSubmit(corporation, identityFront, identityBackRe, storeFrontIm, storeEnvirIm)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only registers the subscription; progress was already shown before the
                        // request was built.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> bean) {
                        mView.hideProgress();
                        mView.succuss();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    @Override
    public void againDataShow(String shopId) {
        mView.showProgress();
        // shopId is a String here, unlike the int shop ids used by the other lookups in this
        // package.
        ServerApiAline.getAgainDataShow(shopId)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<YouAgainDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<YouAgainDataBean> bean) {
                        mView.hideProgress();
                        mView.getAgainDataShow(bean.data);
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        // As in submit, progress is cleared before the message is shown.
                        mView.showMsg(msg);
                    }
                });
    }
}
