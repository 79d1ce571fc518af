/*
 * Unlike SKBusinessDetailContract, getDetail takes its id as a String and answers with an
 * SKDetailBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SKDetailBean;

public interface SKDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(SKDetailBean data);
    }
    interface Presenter extends BasePresenter {
        void getDetail(String id);
    }
}
