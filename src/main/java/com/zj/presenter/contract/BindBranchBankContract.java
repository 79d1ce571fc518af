/*
 * Branch lookup: getBankChildList passes card number, bank name, cname and carea, and the view
 * receives the result as a List<BankChildBean>.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BankChildBean;

import java.util.List;

public interface BindBranchBankContract {
    interface View extends BaseView {
        void getBankChildListSuccess(List<BankChildBean> data);
    }
    interface Presenter extends BasePresenter {
        void getBankChildList(String cardNum, String bankName, String cname, String carea);
    }
}
