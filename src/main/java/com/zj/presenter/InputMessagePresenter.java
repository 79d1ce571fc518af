/*
 * Fetches previously entered shop data for re-editing and submits the shop entry form, reporting
 * both to an InputMessageContract view. Each call shows progress before the request and hides it
 * in both the success and the error callback. Subscriptions are passed to addDisposable in the
 * RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AgainMessageBean;
import com.zj.model.bean.InputMessageBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.InputMessageContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class InputMessagePresenter extends RxPresenter implements InputMessageContract.Presenter {

    /**
     * Set by the constructor; every callback of both requests reports to it.
     */
    private InputMessageContract.View mView;

    public InputMessagePresenter(InputMessageContract.View view){
        this.mView = view;
    }

    @Override
    public void getAgainMessage(int shopId) {
        // Progress is shown before subscribing, and both callbacks below hide it, so success and
        // error each dismiss it.
        mView.showProgress();
        ServerApi.getAgainMessage(shopId)
                .compose(RxUtil.<BaseBean<AgainMessageBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<AgainMessageBean>>() {
                    @Override
                    public void error(String error) {
                        mView.hideProgress();
                        mView.showMsg(error);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<AgainMessageBean> entity) {
                        mView.hideProgress();
                        // A non-null envelope is forwarded even when its data is null, so
                        // getAgainData receives null in that case.
                        if(entity!=null){
                            mView.getAgainData(entity.data);
                        }
                    }

                });
    }

    /**
     * All fifteen values are forwarded to ServerApi.getSubmitInputMessage in the same order. The
     * list is positional, so adding or reordering a field means changing this method and that call
     * together.
     */
    @Override
    public void submitInputMessage(String shopImage, String businessImageA, String businessImageB,
                                   String businessImageC, String businessName, String gjcode, String businessImageD,
                                   String address, int provinceId, String headman, String headmanCard, String mobile, String loginCode,
                                   String token, String validCode) {
        mView.showProgress();
        ServerApi.getSubmitInputMessage(shopImage, businessImageA, businessImageB,
                businessImageC, businessName, gjcode, businessImageD,
                address, provinceId, headman, headmanCard, mobile, loginCode,
                token, validCode)
                .compose(RxUtil.<BaseBean<InputMessageBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<InputMessageBean>>() {
                    @Override
                    public void error(String error) {
                        mView.hideProgress();
                        mView.showMsg(error);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<InputMessageBean> entity) {
                        // Progress is hidden before the checks, so a reply without data ends the
                        // request silently, with no submitFinish and no message.
                        mView.hideProgress();
                        if(entity != null && entity.data != null){
                            // Both the envelope and its data are checked before reading shopId.
                            mView.submitFinish(entity.data.shopId);
                        }
                    }

                });
    }
}
