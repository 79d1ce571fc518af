/*
 * Paged business list: getData passes shopName, type, cname, sex, phone, switchCount and
 * shopStatus alongside page and limit, and setData receives a BusinessListBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BusinessListBean;

public interface BusinessListContract {
    interface View extends BaseView {
        void setData(BusinessListBean data);
    }
    interface Presenter extends BasePresenter {
        void getData(String shopName, int type, String cname, int sex, String phone, int switchCount, int shopStatus, int page, int limit);
    }
}
