/*
 * Same shape as ShopAddressContract but typed on AllAlineAddressBean: getAddressCode pairs with
 * AddressSuccess, getCityCode takes a token and a list, and the view declares SubmitCode.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AllAlineAddressBean;

import java.util.List;

public interface ShopAlineAddressContract {

    interface View extends BaseView {

        void AddressSuccess(List<AllAlineAddressBean> bankAddrBean);

        void SubmitCode();
    }

    interface Presenter extends BasePresenter {

        void getAddressCode();

        void getCityCode(String token, List<AllAlineAddressBean> bean);

    }

}
