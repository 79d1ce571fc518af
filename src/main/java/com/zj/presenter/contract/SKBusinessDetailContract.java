/*
 * getDetail takes an int id, and the view receives a BusinessDetailBean, the same bean type
 * BusinessDetailContract uses.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BusinessDetailBean;

public interface SKBusinessDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(BusinessDetailBean data);
    }
    interface Presenter extends BasePresenter {
        void getDetail(int id);
    }
}
