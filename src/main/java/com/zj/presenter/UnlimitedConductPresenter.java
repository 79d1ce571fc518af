/*
 * Serves three lookups for one view: a result by numeric id, a record by string id, and a shop
 * result by shop id from the second API, ServerApiAline. Each call subscribes on its own and
 * routes its data to its own view callback, and every error goes to showMsg. Only the string-id
 * lookup drives the progress indicator.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.FailAttestationBean;
import com.zj.model.bean.SKApproveBean;
import com.zj.model.bean.YouResonBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.UnlimitedConductContract;

import io.reactivex.disposables.Disposable;

/**
 * 无限直通车
 */

public class UnlimitedConductPresenter extends RxPresenter implements UnlimitedConductContract.Presenter {

    private UnlimitedConductContract.View mView;

    public UnlimitedConductPresenter(UnlimitedConductContract.View mView) {
        this.mView = mView;
    }

    //查询审批结果
    @Override
    public void getData(int id) {
        // Not paired with showProgress or hideProgress; the view only receives setData with
        // bean.data, or showMsg.
        ServerApi.getAttestation(id)
                .compose(RxUtil.<BaseBean<FailAttestationBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<FailAttestationBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Every request in this class registers its disposable with the
                        // RxPresenter base in the same way.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseBean<FailAttestationBean> bean) {
                        mView.setData(bean.data);
                    }


                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }
                });
    }

    //商开通重新提交
    @Override
    public void getSKData(String id) {
        // Progress is shown once subscribed, and hidden after the data callback or before the
        // error message.
        ServerApi.getSKAttestation(id)
                .compose(RxUtil.<BaseBean<SKApproveBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SKApproveBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<SKApproveBean> bean) {
                        mView.getSKDataSuccess(bean.data);
                        mView.hideProgress();
                    }


                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    //邮管家重新提交
    @Override
    public void getYouData(int shopId) {
        // RxAlineUtil takes the payload alone as its type argument, so the observer expects
        // BaseAlineBean<YouResonBean>, not a BaseBean wrapper as with RxUtil.
        ServerApiAline.getShopResult(shopId)
                .compose(RxAlineUtil.<YouResonBean>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<YouResonBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<YouResonBean> bean) {
                        // bean.data, the YouResonBean payload, goes straight to the view.
                        mView.getYouDataSuccess(bean.data);
                    }


                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }
                });
    }
}
