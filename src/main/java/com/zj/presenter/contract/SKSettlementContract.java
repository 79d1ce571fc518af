/*
 * Settlement contract: getBankList and getAddressCode each load a list, of BankBean and
 * AreaAllBean.DataBean respectively. settle submits an int id plus seven strings, clreaRate
 * included, and is answered by settleSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AreaAllBean;
import com.zj.model.bean.BankBean;

import java.util.List;

public interface SKSettlementContract {
    interface View extends BaseView {
        void settleSuccess();
        void getBankListSuccess(List<BankBean> data);
        /**
         * Receives the inner DataBean list rather than the whole AreaAllBean.
         */
        void AddressSuccess(List<AreaAllBean.DataBean> data);
    }
    interface Presenter extends BasePresenter {
        void settle(int id, String settlementNum, String legalName, String attestation, String shortKey, String clreaRate, String needbank, String agentMobileCode);
        void getBankList();
        void getAddressCode();
    }
}
