/*
 * getDetail takes an activity id as a String, and the view receives the matching
 * ActivityDetailBean through getDetailSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ActivityDetailBean;

public interface ActivityDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(ActivityDetailBean data);
    }
    interface Presenter extends BasePresenter {
        void getDetail(String id);
    }
}
