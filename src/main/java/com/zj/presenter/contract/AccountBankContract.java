/*
 * Bank-account variant: getBankList yields BankBean items to choose from, getCode takes a phone
 * number, and addAccount sends card number, bank, branch, address and vcode.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BankBean;

import java.util.List;

public interface AccountBankContract {
    interface View extends BaseView {
        void getBankListSuccess(List<BankBean> data);
        void getCodeSuccess();
        void addAccountSuccess();
    }
    interface Presenter extends BasePresenter {
        void getBankList();
        void getCode( String phoneNum);
        void addAccount(String bankCardNum, String bankName, String branchName, String address, String vcode);
    }
}
