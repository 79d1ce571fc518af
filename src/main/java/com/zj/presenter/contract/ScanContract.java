/*
 * Empty contract: View and Presenter add nothing to their base interfaces.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface ScanContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }
}
