/*
 * Same PerformBusiBean result as PerformanceBusiContract, but the order is type, limit, page, so
 * swapped arguments fetch a different page.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.PerformBusiBean;

public interface PerformanceContract {
    interface View extends BaseView {
        void getDataSuccess(PerformBusiBean data);
    }
    interface Presenter extends BasePresenter {
        void getData(int type,int limit,int page);
    }
}
