/*
 * Fetches the third-level shop categories under a parent id from ServerApi and passes the list, or
 * an error message, to the view.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.IndustryZiBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ShopType3Contract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 三级分类
 */

public class ShopType3Presenter extends RxPresenter implements ShopType3Contract.Presenter {
    private ShopType3Contract.View mView;

    public ShopType3Presenter(ShopType3Contract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getShopTypeData(String parentId) {
        // Same flow as ShopType2Presenter, but through getShopType3. No progress indicator is
        // shown or hidden, and the view receives bean.data or the error text.
        ServerApi.getShopType3(parentId)
                .compose(RxUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<IndustryZiBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked by the RxPresenter base like the presenter's other
                        // subscriptions.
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
