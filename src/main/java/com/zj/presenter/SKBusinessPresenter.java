/*
 * Fetches one filtered page of SKListItemBean records for one view. All six filter arguments go
 * unchanged to ServerApi.getSKList. After RxUtil.defaultBaseResult(), the page arrives wrapped in
 * a ListBean inside a BaseBean. The subscription's Disposable goes to addDisposable. Both outcomes
 * call hideProgress, though no showProgress call is made here.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKListItemBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKBusinessContract;

import io.reactivex.disposables.Disposable;

public class SKBusinessPresenter extends RxPresenter implements SKBusinessContract.Presenter {

    private SKBusinessContract.View mView;

    public SKBusinessPresenter(SKBusinessContract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int shopId, int pageIndex, String startTime, String endTime, int auditType, String keyword) {
        // startTime, endTime and keyword stay Strings and are not parsed or checked here; shopId,
        // pageIndex and auditType are also passed as given.
        ServerApi.getSKList(shopId, pageIndex, startTime, endTime, auditType, keyword)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<ListBean<SKListItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<ListBean<SKListItemBean>> data) {
                        // The ListBean is handed over whole and is not merged with earlier pages
                        // here.
                        mView.getListSuccess(data.data);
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
