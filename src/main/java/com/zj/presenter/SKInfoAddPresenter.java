/*
 * Looks up SKInfoItemBean records for a shop id and carNo and hands the resulting ListBean to one
 * view. The call goes through ServerApi.getSKInfoList and RxUtil.defaultBaseResult(), and the
 * Disposable goes to addDisposable. Both outcomes call hideProgress, but this class never calls
 * showProgress.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKInfoItemBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKInfoAddContract;

import io.reactivex.disposables.Disposable;

public class SKInfoAddPresenter extends RxPresenter implements SKInfoAddContract.Presenter{

    private SKInfoAddContract.View mView;

    public SKInfoAddPresenter(SKInfoAddContract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int shopId, String carNo) {
        // carNo is forwarded as given, with no trimming or empty check here, so any normalization
        // must happen before this call.
        ServerApi.getSKInfoList(shopId, carNo)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<ListBean<SKInfoItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<ListBean<SKInfoItemBean>> data) {
                        // The ListBean is delivered whole before hideProgress; no filtering or
                        // merging happens here.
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
