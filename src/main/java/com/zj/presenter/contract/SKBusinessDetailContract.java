package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SKBusinessBean;

public interface SKBusinessDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(SKBusinessBean data);
    }
    interface Presenter extends BasePresenter {
        /**
         * id is an int here, while SKDetailContract takes a String.
         */
        void getDetail(int id);
    }
}
