/*
 * Second registration step: sendSms takes a phone number, and register submits a shopID with the
 * vcode, answered by a DataOther bean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.DataOther;

public interface SKRegister2Contract {
    interface View extends BaseView {
        void registerSuccess(DataOther data);
        void sendSmsSuccess();
    }
    interface Presenter extends BasePresenter {
        void register(String shopID, String vcode);
        void sendSms(String phoneNum);
    }
}
