/*
 * Requests a filtered, paged business list and passes the result to the view. All nine arguments
 * go to ServerApi.getBusinessList unchanged and in the same order, so the parameter order here
 * must stay aligned with that call. The response passes through the shared RxUtil transformer and
 * a BaseObserver, and the subscription is registered with the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BusinessListBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BusinessListContract;

import io.reactivex.disposables.Disposable;

public class BusinessListPresenter extends RxPresenter implements BusinessListContract.Presenter {

    private BusinessListContract.View mView;

    public BusinessListPresenter(BusinessListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getData(String data, int day, String longitude, int type, String latitude, int order, int status, int pageNo, int pageSize) {
        ServerApi.getBusinessList(data, day, longitude, type, latitude, order, status, pageNo, pageSize).compose(RxUtil.<BaseBean<BusinessListBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<BusinessListBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<BusinessListBean> value) {
                        mView.setData(value.data);
                    }
                });
    }
}
