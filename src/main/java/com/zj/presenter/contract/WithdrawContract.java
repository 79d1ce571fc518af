/*
 * Empty contract; View and Presenter only inherit their base interfaces.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface WithdrawContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }
}
