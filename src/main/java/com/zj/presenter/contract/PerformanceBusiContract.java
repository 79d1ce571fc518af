/*
 * getData here takes page before limit, the reverse of PerformanceContract, and answers with a
 * PerformBusiBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.PerformBusiBean;

public interface PerformanceBusiContract {
    interface View extends BaseView {
        void getDataSuccess(PerformBusiBean data);
    }
    interface Presenter extends BasePresenter {
        void getData(int type,int page,int limit);
    }
}
