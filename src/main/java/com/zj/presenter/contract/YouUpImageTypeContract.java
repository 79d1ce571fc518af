/*
 * Empty contract; View and Presenter add no methods to their base interfaces.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface YouUpImageTypeContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }
}
