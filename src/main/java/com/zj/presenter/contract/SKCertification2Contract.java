package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

/**
 * Defines the view and presenter pair for the second signing flow: the presenter takes every
 * signing and real-name field in one call, and the view receives the resulting subId.
 */
public interface SKCertification2Contract {
    interface View extends BaseView {
        void certificateSuccess(String subId);
    }

    interface Presenter extends BasePresenter {
        /**
         * 参数顺序与ServerApi.certificateKeeper2一致
         */
        void certificate(String email, String mobile, String protocolNo, String protocolType, String shopName,
                         String businessEndTime, String businessNo, String businessStartTime, String contacts,
                         String contactsPhone, String fax, String legalPerson, String legalPersonIdCard,
                         String legalPersonIdCardEndTime, String legalPersonIdCardStartTime,
                         String legalPersonPhone, String subId);
    }
}
