/*
 * getFee has two outcomes in the view: getFeeSuccess with a WalletBean, or getFeeFailue with no
 * detail.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.WalletBean;

public interface MyWalletContract {
    interface View extends BaseView {
        void getFeeSuccess(WalletBean bean);
        void getFeeFailue();
    }
    interface Presenter extends BasePresenter {
        void getFee();
    }
}
