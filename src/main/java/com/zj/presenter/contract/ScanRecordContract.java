/*
 * Paged list contract: getList takes a page number and a page size, and the view's getListSuccess
 * receives a ListBean of ScanRecordBean items.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.ScanRecordBean;

public interface ScanRecordContract {
    interface View extends BaseView {
        void getListSuccess(ListBean<ScanRecordBean> scanRecordBeanListBean);
    }

    interface Presenter extends BasePresenter {
        void getList(int  page, int size);
    }
}
