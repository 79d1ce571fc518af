/*
 * getAllList has no parameters; its result arrives at getClassifyListAll as a List<Classify1Bean>.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.Classify1Bean;

import java.util.List;

public interface ClassifyNewContract {
    interface View extends BaseView {
        void getClassifyListAll(List<Classify1Bean> data);
    }
    interface Presenter extends BasePresenter {
        void getAllList();
    }
}
