/*
 * Paged search contract: getList takes a page and a name but no page size, and the view gets a
 * ListBean of YouInfoBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.YouInfoBean;

public interface YouInfoAddContract {
    interface View extends BaseView {
        void getListSuccess(ListBean<YouInfoBean> mYouInfoBeanListBean);
    }

    interface Presenter extends BasePresenter {
        void getList(int page, String name);
    }
}
