/*
 * Loads the detail of one activity by its id and passes the data field to the view. On subscribe,
 * the disposable is registered with RxPresenter. Both success and error hide progress, but nothing
 * here shows it.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ActivityDetailBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ActivityDetailContract;

import io.reactivex.disposables.Disposable;

public class ActivityDetailPresenter extends RxPresenter implements ActivityDetailContract.Presenter {
    private ActivityDetailContract.View mView;

    public ActivityDetailPresenter(ActivityDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getDetail(String negId) {
        ServerApi.getActivityDetail(negId)
                .compose(RxUtil.<BaseBean<ActivityDetailBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<ActivityDetailBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike most presenters here, progress is not shown on subscribe, only
                        // hidden on each outcome.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<ActivityDetailBean> dataList) {
                        // The view gets the data before progress is hidden; data may be whatever
                        // the server put in the response, including null.
                        mView.getDetailSuccess(dataList.data);
                        mView.hideProgress();
                    }
                });
    }
}
