/*
 * Loads a business screen's data through two independent requests. One loads the chart items for a
 * chart type, a business type and a start time. The other loads the business detail for a type.
 * Both register their disposable with RxPresenter and show only a message on error. Neither shows
 * or hides progress. The two results can arrive in either order.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.model.bean.ChartBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BusinessDetailContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BusinessDetailPresenter extends RxPresenter implements BusinessDetailContract.Presenter {
    private BusinessDetailContract.View mView;

    public BusinessDetailPresenter(BusinessDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getChartData(int chartType, int businessType, int startTime) {
        // startTime is an int here and is forwarded unchanged to ServerApi.getChartDetail.
        ServerApi.getChartDetail(chartType, businessType, startTime)
                .compose(RxUtil.<BaseBean<List<ChartBean.ItemsBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<ChartBean.ItemsBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<ChartBean.ItemsBean>> baseBean) {
                        // The whole BaseBean is passed, not just its data field as getData does,
                        // so the view can read other fields of the response.
                        mView.setChartData(baseBean);
                    }
                });
    }

    @Override
    public void getData(int type) {
        ServerApi.getBusinessDetail(type)
                .compose(RxUtil.<BaseBean<BusinessDetailBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<BusinessDetailBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<BusinessDetailBean> baseBean) {
                        // Only the data field reaches the view, and it may be null if the response
                        // carries none.
                        mView.setData(baseBean.data);
                    }
                });
    }
}
