/*
 * Submits a memo with an int type to one of two backends and tells the view when the call
 * succeeds. getData uses ServerApi with RxUtil.defaultBaseResult() and BaseBean responses.
 * getDataYou uses ServerApiAline with RxAlineUtil.defaultBaseResult() and BaseAlineBean responses.
 * Both end in the same view calls: setData on success and showMsg on failure, with no progress
 * display. Nothing here picks between the two methods; the caller decides.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataALineOther;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.NoteContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class NotePresenter extends RxPresenter implements NoteContract.Presenter {

    private NoteContract.View mView;

    public NotePresenter(NoteContract.View view) {
        this.mView = view;
    }

    @Override
    public void getData(String memo, int type) {
        // memo and type are forwarded unchanged, and the response body is never read.
        ServerApi.getAddNote(memo, type)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> data) {
                        mView.setData();
                    }

                    @Override
                    public void error(String errorMsg) {
                        mView.showMsg(errorMsg);
                    }
                });
    }

    @Override
    public void getDataYou(String memo, int type) {
        // Same request as getData but through the ServerApiAline client. It is therefore paired
        // with RxAlineUtil.defaultBaseResult() and a BaseAlineBean result rather than the
        // RxUtil/BaseBean pair used above.
        ServerApiAline.getAddNote(memo, type)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> data) {
                        mView.setData();
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Both backends report failure the same way, so the view cannot tell from
                        // this callback which one failed.
                        mView.showMsg(errorMsg);
                    }
                });
    }
}
