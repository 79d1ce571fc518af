/*
 * View and Presenter declare nothing beyond BaseView and BasePresenter.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface IncomeDetailContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter {
    }
}
