/*
 * getAccountList answers with AccountItemBean items, and deleteAccount removes one by id,
 * confirmed only by the no-argument deleteAccountSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AccountItemBean;

import java.util.List;

public interface MentionAccountContract {
    interface View extends BaseView {
        void getAccountListSuccess(List<AccountItemBean> data);
        void deleteAccountSuccess();
    }
    interface Presenter extends BasePresenter {
        void getAccountList();
        void deleteAccount(int id);
    }
}
