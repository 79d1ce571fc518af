/*
 * Contract for sending an image type to an email address, with two sendEmail overloads, one also
 * taking a token, and a sendEmailSuccess callback.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface SendImageContract {
    interface View extends BaseView{
        void sendEmailSuccess();
    }

    interface Presenter extends BasePresenter{
        void sendEmail(String email, int imageType);

        void sendEmail(String email, int imageType, String token);

    }
}
