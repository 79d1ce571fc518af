/*
 * Loads one page of scan records and passes the ListBean page to the view. The request is composed
 * through RxUtil.defaultBaseResult and observed by a BaseObserver whose Disposable goes to the
 * RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.ScanRecordBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ScanRecordContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ScanRecordPresenter extends RxPresenter implements ScanRecordContract.Presenter {

    private ScanRecordContract.View mView;

    public ScanRecordPresenter(ScanRecordContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void getList(int pageNum, int pageSize) {
        ServerApi.getScanRecorList(pageNum, pageSize).compose(RxUtil.<BaseBean<ListBean<ScanRecordBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<ListBean<ScanRecordBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<ListBean<ScanRecordBean>> listBaseBean) {
                        // The whole ListBean reaches the view, not just its items, and only then
                        // is the progress indicator hidden.
                        mView.getListSuccess(listBaseBean.data);
                        mView.hideProgress();
                    }
                });
    }
}
