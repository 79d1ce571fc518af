/*
 * Fetches the second-level shop categories under a parent id from ServerApi and passes the
 * resulting list, or an error message, to the view stored by the constructor.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.IndustryZiBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ShopType2Contract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 二级分类
 */

public class ShopType2Presenter extends RxPresenter implements ShopType2Contract.Presenter {

    private ShopType2Contract.View mView;

    public ShopType2Presenter(ShopType2Contract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getShopTypeData(String parentId) {
        // Each call starts a new request with no progress indicator, so the view only hears
        // success with bean.data, the category list, or showMsg with the error text.
        ServerApi.getShopType2(parentId)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<IndustryZiBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registers the subscription with the RxPresenter base so it is tracked
                        // with the presenter's other requests.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<List<IndustryZiBean.DataBean>> bean) {
                        mView.success(bean.data);
                    }


                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }
                });
    }
}
