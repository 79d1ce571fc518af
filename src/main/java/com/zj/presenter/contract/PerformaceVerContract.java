/*
 * getData takes type, limit, then page in that order, and the view receives a List<SaleDataBean>.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SaleDataBean;

import java.util.List;

public interface PerformaceVerContract {
    interface View extends BaseView {
        void getDataSuccess(List<SaleDataBean> data);
    }
    interface Presenter extends BasePresenter {
        void getData(int type,int limit,int page);
    }
}
