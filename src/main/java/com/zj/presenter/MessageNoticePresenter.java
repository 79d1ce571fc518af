/*
 * Loads pages of messages and marks single messages as read, reporting both results to one view.
 * getList calls ServerApi.getMessageList with a fixed first argument of 1, where
 * MessageRemindPresenter passes 0 to the same call. setReadItem posts a single message id. Both
 * pass their Disposable to addDisposable and call hideProgress on every success or error callback,
 * but neither calls showProgress itself.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.MessageParentBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MessageNoticeContract;

import io.reactivex.disposables.Disposable;

public class MessageNoticePresenter extends RxPresenter implements MessageNoticeContract.Presenter {

    private MessageNoticeContract.View mView;

    public MessageNoticePresenter(MessageNoticeContract.View view) {
        this.mView = view;
    }

    @Override
    public void getList(int pageIndex) {
        // pageIndex is forwarded unchanged, with no range check here.
        ServerApi.getMessageList(1, pageIndex)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<MessageParentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<MessageParentBean> data) {
                        // The whole MessageParentBean goes to the view; pages are not merged with
                        // earlier results here.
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

    @Override
    public void setReadItem(int id) {
        // Marks one message read by id; the response payload is not read, and only the success
        // signal reaches the view.
        ServerApi.setMsgRead(id)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> data) {
                        mView.setReadSuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // On failure the indicator is hidden before the error text is shown, and
                        // setReadSuccess is not called.
                        mView.hideProgress();
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
