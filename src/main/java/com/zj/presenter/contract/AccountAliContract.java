/*
 * Pairs a view and presenter for adding an Alipay account: getCode takes a phone number, then
 * addAccount sends account number, user name and vcode.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

/**
 * 支付宝
 */


public interface AccountAliContract {
    interface View extends BaseView {
        void getCodeSuccess();
        void addAccountSuccess();
    }
    interface Presenter extends BasePresenter {
        void getCode( String phoneNum);
        void addAccount(String alipayNumber, String userName, String vcode);
    }
}
