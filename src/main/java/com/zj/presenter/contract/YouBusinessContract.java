/*
 * Paged, filtered list contract: getList takes page, size, type id, shop name, start and end times
 * and an int pay state, and the view gets a ListBean of YouListBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.YouListBean;

public interface YouBusinessContract {
    interface View extends BaseView {
        void getListSuccess(ListBean<YouListBean> listBeans);
    }

    interface Presenter extends BasePresenter {
        void getList(int page, int size, int typeId, String shopName, String startTime, String endTime, int payState);
    }
}
