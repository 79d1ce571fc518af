/*
 * Uploads one shop-cover image per call through ServerApiAline.getShopCover and reports the
 * outcome to the view tagged with the caller's index. Both the reply and the error hide progress
 * first, and the subscription is registered with the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ShopCoverBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouUpImageContract;

import io.reactivex.disposables.Disposable;

/**
 * 上传有名实体店营业执照，门头照片
 */

public class YouUpImagePresenter extends RxPresenter implements YouUpImageContract.Presenter {

    private YouUpImageContract.View mView;

    public YouUpImagePresenter(YouUpImageContract.View view) {
        mView = view;
    }

    /**
     * index is never sent to the server; it is only echoed into success or fail so the caller can
     * match each callback to the upload that started it.
     */
    @Override
    public void upLoadShopCover(String userName, String mobilePhone, String coverImg, String baseType,String type,int index) {
        ServerApiAline.getShopCover(userName,mobilePhone,coverImg,baseType,type)
                .compose(RxAlineUtil.<ShopCoverBean>defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<ShopCoverBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseAlineBean<ShopCoverBean> shopCoverBeanBaseAlineBean) {
                        mView.hideProgress();
                        mView.success(shopCoverBeanBaseAlineBean.data,index);
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                        // fail(index) follows the message so the view can tell which upload
                        // failed.
                        mView.fail(index);
                    }
                });
    }

}
