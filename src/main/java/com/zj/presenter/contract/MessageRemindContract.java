/*
 * Paged like MessageNoticeContract with the same MessageParentBean result, but with no
 * read-marking call.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.MessageParentBean;

public interface MessageRemindContract {
    interface View extends BaseView {
        void getListSuccess(MessageParentBean data);
    }
    interface Presenter extends BasePresenter {
        void getList(int page);
    }
}
