/*
 * register submits cname, mobile, needbank, user_no, relat and vcode, all as strings, while
 * sendSms takes the mobile; registerSuccess returns one String named bank.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface SKRegisterContract {
    interface View extends BaseView {
        void sendSmsSuccess();
        void registerSuccess(String bank);
    }
    interface Presenter extends BasePresenter {
        void sendSms(String mobile);
        void register(String cname, String mobile, String needbank, String user_no, String relat, String vcode);
    }
}
