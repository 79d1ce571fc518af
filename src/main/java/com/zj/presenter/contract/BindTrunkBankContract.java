/*
 * getBankList takes a bank name, unlike AccountBankContract's no-argument version, and the view
 * receives the result as List<BankBean>.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BankBean;

import java.util.List;

public interface BindTrunkBankContract {
    interface View extends BaseView {
        void getBankListSuccess(List<BankBean> data);
    }
    interface Presenter extends BasePresenter {
        void getBankList(String bankName);
    }
}
