/*
 * One-request contract: getActivityList has no parameters, and its result reaches the view as a
 * list of ActivitySection items.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ActivitySection;

import java.util.List;

public interface ActivityContract {
    interface View extends BaseView {
        void getActivityListSuccess(List<ActivitySection> data);
    }
    interface Presenter extends BasePresenter {
        void getActivityList();
    }
}
