/*
 * getMention answers with a WalletBean and getAccountList with an AccountBean. mention submits a
 * mentionid, an integer mentionCash and a vcode, and mentionSuccess carries no data.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AccountBean;
import com.zj.model.bean.WalletBean;

public interface MentionContract {
    interface View extends BaseView {
        void getMentionSuccess(WalletBean bean);
        void getAccountListSuccess(AccountBean data);
        void mentionSuccess();
    }
    interface Presenter extends BasePresenter {
        void getMention();
        void getAccountList();
        void mention(String mentionid, int mentionCash, String vcode);
    }
}
