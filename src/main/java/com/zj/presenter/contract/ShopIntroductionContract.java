/*
 * Empty contract: View and Presenter declare nothing beyond their base interfaces.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface ShopIntroductionContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }
}
