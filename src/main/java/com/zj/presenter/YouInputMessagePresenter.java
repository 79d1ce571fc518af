/*
 * Submits fourteen form fields to ServerApiAline and, separately, fetches a shop's saved data by
 * id so it can be shown again. The submission shows progress before its request is built and hides
 * it on either outcome; the lookup touches no progress indicator. Each result goes to its own view
 * callback, and errors go to showMsg.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AgainShopDataBean;
import com.zj.model.bean.DataALineOther;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouInputMessageContract;

import io.reactivex.disposables.Disposable;

/**
 * 邮商家输入信息
 */

public class YouInputMessagePresenter extends RxPresenter implements YouInputMessageContract.Presenter {

    private YouInputMessageContract.View mView;

    public YouInputMessagePresenter(YouInputMessageContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void setData(String shopName, String shopTypeId, String province, String city, String district, String contactAddress, String contactName, String contactPhone, String legalMan, String legalIDCard, String cardNumber, String cardOwner, String licenseImage, String shopImage) {
        // Called on the caller's thread before the request is created, not from onSubscribe.
        mView.showProgress();
        // Fields are forwarded in declaration order; the two image arguments are plain strings at
        // this point.
        ServerApiAline.youInputMessage(shopName, shopTypeId, province, city, district, contactAddress, contactName,
                contactPhone, legalMan, legalIDCard, cardNumber, cardOwner, licenseImage, shopImage)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<DataALineOther>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<DataALineOther> bean) {
                        // The response body is not read: success() takes no data and runs after
                        // progress is hidden.
                        mView.hideProgress();
                        mView.success();
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

    //邮商家替换信息获取
    @Override
    public void getAgainData(int shopId) {
        // The type argument is the payload AgainShopDataBean, which arrives wrapped in
        // BaseAlineBean; bean.data is passed to AgainShopDataShow.
        ServerApiAline.getAgainShopDataShow(shopId)
                .compose(RxAlineUtil.<AgainShopDataBean>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<AgainShopDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<AgainShopDataBean> bean) {
                        mView.AgainShopDataShow(bean.data);
                    }


                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }
                });
    }
}
