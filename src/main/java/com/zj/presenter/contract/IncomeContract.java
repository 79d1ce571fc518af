/*
 * The View offers one callback, getListSuccess, for all four paged queries, so the
 * WalletRecordBean list it receives does not say which query produced it.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.WalletRecordBean;

import java.util.List;

public interface IncomeContract {
    interface View extends BaseView {
        void getListSuccess(List<WalletRecordBean> data);
    }
    interface Presenter extends BasePresenter {
        void getListIncomeA(int page);
        void getListIncomeB(int page);
        void getListWithdrawA(int page);
        void getListWithdrawB(int page);
    }
}
