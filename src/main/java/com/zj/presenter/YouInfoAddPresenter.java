/*
 * Loads a page of entries from ServerApiAline's infoAdd endpoint and passes the paged
 * ListBean<YouInfoBean> to the view. Progress is hidden after success or before an error message,
 * but this class never shows it.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.YouInfoBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouInfoAddContract;

import io.reactivex.disposables.Disposable;

/**
 * 邮商家添加
 */

public class YouInfoAddPresenter extends RxPresenter implements YouInfoAddContract.Presenter {

    private YouInfoAddContract.View mView;

    public YouInfoAddPresenter(YouInfoAddContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getList(int pageCount, String pageIndex) {
        // pageCount is an int and pageIndex a String; both are forwarded in that order as
        // received.
        ServerApiAline.infoAdd(pageCount, pageIndex)
                .compose(RxAlineUtil.<ListBean<YouInfoBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<ListBean<YouInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<ListBean<YouInfoBean>> bean) {
                        // getListSuccess runs before hideProgress, so the list reaches the view
                        // while progress is still shown.
                        mView.getListSuccess(bean.data);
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
