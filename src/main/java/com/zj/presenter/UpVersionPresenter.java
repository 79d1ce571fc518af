/*
 * Handles two requests: buying a version with an id, a count and a payment channel, and loading
 * the version configurations for a config type. The purchase drives the progress indicator and
 * reports both success and errors; the configuration lookup reports only success.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.VersionConfigBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.UpVersionContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 版本升级
 */

public class UpVersionPresenter extends RxPresenter implements UpVersionContract.Presenter {

    private UpVersionContract.View mView;

    public UpVersionPresenter(UpVersionContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void buyVersion(String versionId, String count, String payChannelId) {
        // All three string arguments go to ServerApi as received; nothing is checked here.
        ServerApi.buyVersion(versionId, count, payChannelId)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Progress is shown as soon as the subscription starts, before the
                        // disposable is registered.
                        mView.showProgress();
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> bean) {
                        // Progress is hidden before the purchase result reaches successBuyVersion.
                        mView.hideProgress();
                        mView.successBuyVersion(bean.data);
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    //获取版本
    @Override
    public void getVersionConfig(int configType) {
        // configType is passed through as is; the list in bean.data goes to
        // getVersionConfigSuccess, and the error callback below makes no call on the view.
        ServerApi.getVersionConfig(configType)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<VersionConfigBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseBean<List<VersionConfigBean>> bean) {
                        mView.getVersionConfigSuccess(bean.data);
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }
}
