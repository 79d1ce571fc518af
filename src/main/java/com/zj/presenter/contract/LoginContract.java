/*
 * loginTask sends channel code, user name and password, and loginSuccess receives the resulting
 * LoginBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(LoginBean bean);
    }

    interface Presenter extends BasePresenter {
        void loginTask(String channel_code, String user_name, String use_pwd);
    }
}
