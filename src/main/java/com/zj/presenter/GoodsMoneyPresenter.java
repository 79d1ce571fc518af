/*
 * Fetches the current goods-money summary with no arguments and hands the MyGoodsBean to the view.
 * The request passes through the shared RxUtil transformer and a BaseObserver. Once subscribed,
 * progress is shown and the subscription is registered with the RxPresenter base, and both
 * outcomes hide it again.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.MyGoodsBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.GoodsMoneyContract;

import io.reactivex.disposables.Disposable;

public class GoodsMoneyPresenter extends RxPresenter implements GoodsMoneyContract.Presenter {

    private GoodsMoneyContract.View mView;

    public GoodsMoneyPresenter(GoodsMoneyContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void goodsMoney() {

        ServerApi.goodsMoney()
                .compose(RxUtil.<BaseBean<MyGoodsBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<MyGoodsBean>>() {
                    @Override
                    public void error(String msg) {
                            mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                            mView.showProgress();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<MyGoodsBean> value) {
                            mView.hideProgress();
                        // Progress is hidden before the data reaches the view, the reverse of the
                        // detail presenter, so showGoodsMoney runs with the indicator already
                        // gone.
                        mView.showGoodsMoney(value.data);

                    }
                });
    }
}
