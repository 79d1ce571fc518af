/*
 * Requests one page of entries from ServerApiAline, filtered by shop type, a date range, a
 * free-text condition and an approval status, and hands the paged ListBean to the view. It hides
 * the view's progress indicator on success and on error but has no showProgress call of its own.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.YouListBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouBusinessContract;

import io.reactivex.disposables.Disposable;

/**
 * 邮商家
 */

public class YouBusinessPresenter extends RxPresenter implements YouBusinessContract.Presenter {

    private YouBusinessContract.View mView;

    public YouBusinessPresenter(YouBusinessContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getList(int page, int pageSize, int shopTypeId, String startDate, String endDate, String condition, int approvalStatus) {
        // All seven arguments reach the endpoint as received; the type argument
        // ListBean<YouListBean> is the payload, which the observer sees wrapped in BaseAlineBean.
        ServerApiAline.getYouList(page, pageSize, shopTypeId, startDate, endDate, condition, approvalStatus)
                .compose(RxAlineUtil.<ListBean<YouListBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<ListBean<YouListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<ListBean<YouListBean>> bean) {
                        // The page reaches the view before hideProgress runs.
                        mView.getListSuccess(bean.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String msg) {
                        // On error, progress is cleared first, then the message is shown.
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }
}
