/*
 * Three submissions share one merchant id: identity-card images with a card address, shop, licence
 * and logo images, and account data as an authBean. View declares a success callback only for
 * submitAttestation.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.authBean;

/**
 * 上传商户被代认证的信息
 */

public interface BusinessUpImageContract {
    interface View extends BaseView {
        void submitAttestationSuccess();
    }

    interface Presenter extends BasePresenter {
        void submitAttestation(String cardBackImg, String cardImg, int id, String cardAdress);//被代表商户信息

        void submitShopProve(String storeImg, String licenseImg, String logoImg, int id);//商户证件信息

        void submitReplaceAccount(authBean data, int id);//商户被代账号信息
    }
}
