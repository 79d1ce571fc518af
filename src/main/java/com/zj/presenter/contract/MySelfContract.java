/*
 * getAccountInfo yields an AccountInfoBean for the view, and logout is confirmed by the
 * no-argument logoutSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AccountInfoBean;

public interface MySelfContract {
    interface View extends BaseView {
        void getAccountInfoSuccess(AccountInfoBean data);
        void logoutSuccess();
    }
    interface Presenter extends BasePresenter {
        void getAccountInfo();
        void logout();
    }
}
