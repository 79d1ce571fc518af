/*
 * Both View and Presenter here add nothing beyond BaseView and BasePresenter.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface AddAccountContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter {
    }
}
