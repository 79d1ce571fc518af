/*
 * Fetches one shop's detail by numeric shop id from ServerApiAline and passes the
 * AgainShopDataBean to the view, showing progress from subscription until either outcome.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AgainShopDataBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouServerDetailContract;

import io.reactivex.disposables.Disposable;

/**
 * 邮管家详情
 */

public class YouServerDetailPresenter extends RxPresenter implements YouServerDetailContract.Presenter {

    private YouServerDetailContract.View mView;

    public YouServerDetailPresenter(YouServerDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getDetail(int shopId) {
        // Same payload type, AgainShopDataBean, as the lookup in YouInputMessagePresenter, but
        // through getYouDetail.
        ServerApiAline.getYouDetail(shopId)
                .compose(RxAlineUtil.<AgainShopDataBean>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<AgainShopDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                        // Shown after the disposable is registered, inside onSubscribe rather than
                        // before the call.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseAlineBean<AgainShopDataBean> bean) {
                        mView.getDetailSuccess(bean.data);
                        // The detail reaches the view before progress is hidden; on error the
                        // order is hide, then message.
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }
}
