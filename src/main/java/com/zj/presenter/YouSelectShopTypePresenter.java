/*
 * Loads shop types for a parentId and depth from ServerApiAline and hands the list to the view.
 * Progress is shown before the request is built and hidden on either outcome, before the success
 * or error callback runs.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.YouShopTypeBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.YouSelectShopTypeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 邮商家选择经营类型
 */

public class YouSelectShopTypePresenter extends RxPresenter implements YouSelectShopTypeContract.Presenter {
    private YouSelectShopTypeContract.View mView;

    public YouSelectShopTypePresenter(YouSelectShopTypeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getData(String parentId, String depth) {
        mView.showProgress();
        // parentId and depth are both strings, passed through as received; the view receives
        // bean.data, a List<YouShopTypeBean>.
        ServerApiAline.getShopType(parentId, depth)
                .compose(RxAlineUtil.defaultBaseResult())
                .subscribe(new BaseObserver<BaseAlineBean<List<YouShopTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseAlineBean<List<YouShopTypeBean>> bean) {
                        // Progress is hidden before the list is delivered, the reverse of the
                        // order in the list presenters of this package.
                        mView.hideProgress();
                        mView.success(bean.data);
                    }

                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }
}
