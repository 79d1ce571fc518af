/*
 * Shaped like YouUpImageEnterpriseContract, but againDataShow takes a user id and submit takes
 * company name, licenseNo, address and phone.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.YouAgainDataBean;

public interface YouUpImagePersonalContract {
    interface View extends BaseView {
        void succuss();

        void getAgainDataShow(YouAgainDataBean dataBean);
    }

    interface Presenter extends BasePresenter {
        void againDataShow(String userId);

        void submit(String companyName, String licenseNo, String address, String phone);
    }
}
