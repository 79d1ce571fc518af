/*
 * Paged list query filtered by agentID, shopName, cname, switchCount and phone, with results
 * returned as a ListBean of SKListItemBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.SKListItemBean;

public interface SKBusinessContract {
    interface View extends BaseView {
        void getListSuccess(ListBean<SKListItemBean> data);
    }
    interface Presenter extends BasePresenter {
        void getList(int page,int agentID,String shopName,String cname,int switchCount,String phone);
    }
}
