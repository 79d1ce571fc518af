/*
 * Paged notices: getList(page) answers with a MessageParentBean, and setReadItem(id) is confirmed
 * by setReadSuccess without saying which id.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.MessageParentBean;

public interface MessageNoticeContract {
    interface View extends BaseView {
        void getListSuccess(MessageParentBean data);
        void setReadSuccess();
    }
    interface Presenter extends BasePresenter {
        void getList(int page);
        void setReadItem(int id);
    }
}
