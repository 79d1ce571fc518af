/*
 * Registration-step contract: nextBut submits countName and relat and is answered by the
 * no-argument success, while sendVerificationCode takes only a phone number.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.InputMessageBean;

public interface BusinessRegisterContract {
    interface View extends BaseView {
        void success();
        void codeSuccess(InputMessageBean schall);

    }
    interface Presenter extends BasePresenter {
        void nextBut(String countName,String relat);
        /**
         * codeSuccess receives the InputMessageBean from this request.
         */
        void sendVerificationCode(String phone);
    }
}
