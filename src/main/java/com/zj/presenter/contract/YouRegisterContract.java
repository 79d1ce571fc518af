/*
 * Contract with two presenter steps, sending a verification code to a phone and submitting phone
 * plus code, each with an argument-less view callback.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface YouRegisterContract {

    interface View extends BaseView {
        void success();
        void codeSuccess();
    }


    interface Presenter extends BasePresenter {
        void nextBut(String phone,String code);
        void sendVerificationCode(String phone);
    }

}
