/*
 * Contract whose presenter loads AreaAllBean.DataBean lists for the view's AddressSuccess, and
 * whose getCityCode takes a token with a list of the same items; the view also declares
 * SubmitCode.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AreaAllBean;

import java.util.List;

public interface ShopAddressContract {

    interface View extends BaseView {

        void AddressSuccess(List<AreaAllBean.DataBean> bankAddrBean);

        void SubmitCode();
    }

    interface Presenter extends BasePresenter {

        void getAddressCode();

        void getCityCode(String token, List<AreaAllBean.DataBean> bean);

    }
}
