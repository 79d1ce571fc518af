/*
 * Loads, submits and prices a base-info form. getBaseInfo fetches an SftBaseInfoBean for a
 * channel. register sends a bean with the isnew flag and returns the authNo from the reply to the
 * view. getRate fetches an SftRateBean. The first two calls wrap the request in showProgress and
 * hideProgress, while getRate runs without an indicator and only reports errors. All subscriptions
 * are registered through addDisposable as they start.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.SftBaseInfoBean;
import com.zj.model.bean.SftBaseInfoResult;
import com.zj.model.bean.SftRateBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SftShopInfoContract;

import io.reactivex.disposables.Disposable;

public class SftShopInfoPresenter extends RxPresenter implements SftShopInfoContract.Presenter {

    private SftShopInfoContract.View mView;
    public SftShopInfoPresenter(SftShopInfoContract.View view){
        mView=view;
    }

    @Override
    public void getBaseInfo(String channel) {

        // The channel is forwarded unchanged, and the fetched bean in data is handed to
        // getBaseInfoSuccess before progress is hidden.
        ServerApi.getSftBaseInfo(channel)
                .compose(RxUtil.<BaseBean<SftBaseInfoBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SftBaseInfoBean>>() {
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
                    public void onNext(BaseBean<SftBaseInfoBean> responseBody) {
                        mView.getBaseInfoSuccess(responseBody.data);
                        mView.hideProgress();

                    }
                });
    }

    /**
     * Unlike the other register calls, the reply type here is SftBaseInfoResult, whose authNo
     * field is passed to the view on success.
     */
    @Override
    public void register(boolean isnew,SftBaseInfoBean bean) {

        ServerApi.registerSftBaseInfo(isnew,bean)
                .compose(RxUtil.<BaseBean<SftBaseInfoResult>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SftBaseInfoResult>>() {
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
                    public void onNext(BaseBean<SftBaseInfoResult> responseBody) {
                        // authNo is read from responseBody.data; the view is notified before
                        // hideProgress runs.
                        mView.registerSuccess(responseBody.data.authNo);
                        mView.hideProgress();

                    }
                });
    }

    /**
     * Fetches rate data with no progress indicator; on failure only a message is shown, and on
     * success the SftRateBean from data goes to getRateSuccess.
     */
    @Override
    public void getRate() {
        ServerApi.getSftRate().compose(RxUtil.<BaseBean<SftRateBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<SftRateBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<SftRateBean> responseBody) {
                        mView.getRateSuccess(responseBody.data);
                    }
                });
    }
}
