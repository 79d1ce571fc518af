/*
 * getList takes an agentID and a shopName with no page number, and its result arrives as a
 * ListBean of SKInfoItemBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKInfoItemBean;

public interface SKInfoAddContract {
    interface View extends BaseView {
        void getListSuccess(ListBean<SKInfoItemBean> data);
    }
    interface Presenter extends BasePresenter {
        void getList(int agentID, String shopName);
    }
}
