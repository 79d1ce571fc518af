/*
 * Verification flow: sendCode takes a phone number, submitAttestation4 sends name, ID numbers and
 * both card images, and submitSft sends a boolean type, card address, phone and code.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface CheckCodeContract {
    interface View extends BaseView {
        void sendSmsSuccess();

        void getShopStatusSuccess();

        void getSuccess();
    }

    interface Presenter extends BasePresenter {
        void sendCode(String phoneNumber);
        void submitAttestation4(String name, String idCard, String mobileCard, String cardBackImg, String cardImg);
        void submitSft(boolean type,String cardAdress, String mobilePhone, String code);
    }
}
