/*
 * Home-screen contract with two independent loads: getAdver answers with AdverItemBean items and
 * getNotice with NoticeBean items, each through its own view callback.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AdverItemBean;
import com.zj.model.bean.NoticeBean;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView {
        void getAdverSuccess(List<AdverItemBean> data);
        void getNoticeSuccess(List<NoticeBean> data);
    }
    interface Presenter extends BasePresenter {
        void getAdver();
        void getNotice();
    }
}
