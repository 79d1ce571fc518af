/*
 * Fetches one page of messages for a view through ServerApi.getMessageList, passing a fixed first
 * argument of 0 where MessageNoticePresenter passes 1. RxUtil.defaultBaseResult() filters the
 * response, and a BaseObserver reads it and hands its Disposable to addDisposable. Success hands
 * the MessageParentBean to the view, and failure shows BaseObserver's message. Both outcomes hide
 * progress, which this class never shows.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.MessageParentBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MessageRemindContract;

import io.reactivex.disposables.Disposable;

public class MessageRemindPresenter extends RxPresenter implements MessageRemindContract.Presenter {

    private MessageRemindContract.View mView;

    public MessageRemindPresenter(MessageRemindContract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int pageIndex) {
        ServerApi.getMessageList(0, pageIndex)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<MessageParentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<MessageParentBean> data) {
                        // Data is delivered before hideProgress, so the view has its list by the
                        // time the indicator goes away.
                        mView.getListSuccess(data.data);
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
