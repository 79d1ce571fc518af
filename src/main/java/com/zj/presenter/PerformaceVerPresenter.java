/*
 * Loads a list of sale records for one shop and month into one view. The shop id, year and month
 * go unchanged to ServerApi.getPerformVerData. The result, filtered by RxUtil.defaultBaseResult(),
 * arrives as a BaseBean holding a List of SaleDataBean. Progress is shown when the subscription
 * starts and hidden after either outcome, and the Disposable goes to addDisposable.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.SaleDataBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.PerformaceVerContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PerformaceVerPresenter extends RxPresenter implements PerformaceVerContract.Presenter {

    private PerformaceVerContract.View mView;

    public PerformaceVerPresenter(PerformaceVerContract.View view) {
        this.mView = view;
    }

    @Override
    public void getData(int shopId, int periodYear, int periodMonth) {
        // No range check is made on periodYear or periodMonth here; whatever month numbering the
        // caller uses is passed through as is.
        ServerApi.getPerformVerData(shopId, periodYear, periodMonth)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<SaleDataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<List<SaleDataBean>> data) {
                        // The list is passed on as received; no sorting or filtering happens here.
                        mView.getDataSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
