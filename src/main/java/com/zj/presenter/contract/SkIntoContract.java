/*
 * Contract whose presenter fetches detail by token and whose view receives it as an SKDetailBean
 * in getDetailSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SKDetailBean;

public interface SkIntoContract {
    interface View extends BaseView {
        void getDetailSuccess(SKDetailBean mSKDetailBean);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String token);
    }
}
