/*
 * Holds the view for a screen with no presenter calls of its own; only the constructor is defined.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.ShopIntroductionContract;

public class ShopIntroductionPresenter extends RxPresenter implements ShopIntroductionContract.Presenter {

    private ShopIntroductionContract.View mView;

    public ShopIntroductionPresenter(ShopIntroductionContract.View view) {
        mView =view;
    }
}
