/*
 * Fetches the top-level list of industry types and passes it to the view through success, with no
 * progress indicator. The request goes through RxUtil.defaultBaseResult, and its subscription is
 * registered with addDisposable from RxPresenter.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.IndustryBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ShopType1Contract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopType1Presenter  extends RxPresenter implements ShopType1Contract.Presenter {

    private ShopType1Contract.View mView;
    public ShopType1Presenter(ShopType1Contract.View view){
        mView=view;
    }
    /**
     * On failure only showMsg is called; on success the unwrapped list of IndustryBean.DataBean
     * entries from data is handed to the view unchanged.
     */
    @Override
    public void getShopTypeData() {

        ServerApi.getShopType1()
                .compose(RxUtil.<BaseBean<List<IndustryBean.DataBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<IndustryBean.DataBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<IndustryBean.DataBean>> responseBody) {

                        mView.success(responseBody.data);
                    }
                });
    }
}
