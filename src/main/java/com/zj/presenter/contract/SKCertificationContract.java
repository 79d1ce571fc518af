package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

/**
 * Defines the view and presenter for the first signing flow, which submits business and legal
 * person fields with a subId and reports success without data.
 */
public interface SKCertificationContract {
    interface View extends BaseView {
        void certificateSuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * 参数顺序与ServerApi.certificateKeeper一致
         */
        void certificate(String businessEndTime, String businessNo, String businessStartTime, String contacts,
                         String contactsPhone, String fax, String legalPerson, String legalPersonIdCard,
                         String legalPersonIdCardEndTime, String legalPersonIdCardStartTime,
                         String legalPersonPhone, String subId);
    }
}
