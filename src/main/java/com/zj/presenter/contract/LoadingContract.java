/*
 * Login contract whose View, unlike LoginContract's, also has loginError taking a message,
 * alongside loginSuccess with a LoginBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.LoginBean;

public interface LoadingContract {

    interface View extends BaseView {
        void loginSuccess(LoginBean bean);
        void loginError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loginTask(String channel_code, String user_name, String use_pwd);
    }
}
