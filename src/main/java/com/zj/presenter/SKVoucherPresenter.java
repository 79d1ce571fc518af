/*
 * Uploads a shopkeeper's voucher photos for a branch and tells the view when the upload is
 * accepted. It wraps ServerApi.addPhotoKeeper in RxUtil.defaultBaseResult and subscribes a
 * BaseObserver that registers its Disposable with the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.VoucherPhotoBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKVoucherContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SKVoucherPresenter extends RxPresenter implements SKVoucherContract.Presenter {

    private SKVoucherContract.View mView;

    public SKVoucherPresenter(SKVoucherContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void voucher(String branch, List<VoucherPhotoBean> params) {
        ServerApi.addPhotoKeeper(branch, params).compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Paired with hideProgress in error and onNext, so the screen leaves its
                        // loading state on either outcome.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.voucherSuccess();
                        mView.hideProgress();
                    }
                });
    }

}
