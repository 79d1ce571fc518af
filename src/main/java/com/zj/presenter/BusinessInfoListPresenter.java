/*
 * Fetches one page of message addenda for a given status and message type, and hands the unwrapped
 * payload to the view. The request built by ServerApi passes through the shared RxUtil transformer
 * and then a BaseObserver. The observer registers its subscription with the RxPresenter base
 * through addDisposable. Failures reach the view only as a message string, and progress is never
 * touched.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.MessageAddendaBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BusinessInfoListContract;

import io.reactivex.disposables.Disposable;

public class BusinessInfoListPresenter extends RxPresenter implements BusinessInfoListContract.Presenter {

    /**
     * View supplied at construction; every callback below writes to it.
     */
    private BusinessInfoListContract.View mView;

    public BusinessInfoListPresenter(BusinessInfoListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getData(String status, int messageType, int pageNo) {
        ServerApi.getMessageAddenda(status, messageType, pageNo)
                .compose(RxUtil.<BaseBean<MessageAddendaBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<MessageAddendaBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<MessageAddendaBean> value) {
                        // Only the data field of the response wrapper reaches the view.
                        mView.setData(value.data);
                    }
                });
    }
}
