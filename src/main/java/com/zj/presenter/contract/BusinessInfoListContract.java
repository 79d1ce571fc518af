/*
 * Paged message query: getData takes a createTime string plus page and limit, and each call's
 * result reaches setData as one MessageAddendaBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.MessageAddendaBean;

public interface BusinessInfoListContract {
    interface View extends BaseView {
        void setData(MessageAddendaBean data);
    }
    interface Presenter extends BasePresenter {
        void getData(String createTime, int page, int limit);
    }
}
