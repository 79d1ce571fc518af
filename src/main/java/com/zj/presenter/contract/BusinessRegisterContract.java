package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.RegistShopBean;

public interface BusinessRegisterContract {
    interface View extends BaseView {
        void success();
        void codeSuccess(RegistShopBean schall);

    }
    interface Presenter extends BasePresenter {
        /**
         * countName and relat are sent as they are.
         */
        void nextBut(int countName,String relat);
        /**
         * codeSuccess receives the RegistShopBean from this request.
         */
        void sendVerificationCode(String phone);
    }
}
