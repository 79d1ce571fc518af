/*
 * Contract whose presenter registers bank details as an SftBankBean together with an isDaiLi flag,
 * loads bank bin, bank list and address-code data, and fetches saved bank info by token. Each of
 * the five presenter calls has its own View success callback, and every loading call's callback
 * carries the loaded bean or list.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.SftBankBean;

import java.util.List;

public interface SftAccoutInfoContract {

    interface View extends BaseView {
        void registerSuccess();

        void getBankBinSuccess(BankBinBean bankBinBean);

        void getBankListSuccess(List<BankBean> bankBean);

        void getAddressCodeSccuess(List<BankAddrBean> bankAddrBean);

        void getBankInfoSuccess(SftBankBean bankBean);
    }

    interface Presenter extends BasePresenter {
        void register(boolean isDaiLi,SftBankBean bankBean);

        void getBankBin();

        void getBankList(String token);

        void getBankInfo(String token);

        void getAddressCode();
    }

}
