/*
 * Fetches the money detail for one sales record and hands the GoodsMoneyBean to the view. The
 * request passes through the shared RxUtil transformer and a BaseObserver, whose subscription is
 * registered with the RxPresenter base. Both outcomes hide progress, and the error message is
 * shown after it.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.GoodsMoneyBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.GoodsMoneyDetailContract;

import io.reactivex.disposables.Disposable;

public class GoodsMoneyDetailPresenter extends RxPresenter implements GoodsMoneyDetailContract.Presenter {

    private GoodsMoneyDetailContract.View mView;

    public GoodsMoneyDetailPresenter(GoodsMoneyDetailContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void GoodsMoney(int salesRecordId) {
        ServerApi.getGoodsMoney(salesRecordId)
                .compose(RxUtil.<BaseBean<GoodsMoneyBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<GoodsMoneyBean>>() {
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
                    public void onNext(BaseBean<GoodsMoneyBean> value) {
                        mView.showGoodsMoney(value.data);
                        mView.hideProgress();
                    }
                });
    }
}
