/*
 * Two-step reset: sendSms takes a phone number, then resetPwd sends the verify code with the new
 * password twice, each step having its own callback.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface ResetPwdContract {
    interface View extends BaseView {
        void sendSmsSuccess();
        void resetPwdSuccess();
    }
    interface Presenter extends BasePresenter {
        void sendSms(String phoneNumber);
        void resetPwd(String verifyCode, String newPasword, String secPassword);
    }
}
