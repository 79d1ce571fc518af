/*
 * Contract with two presenter calls, register and submitSft, taking identical arguments: isDaiLi,
 * real name, id card date and mobile; the view declares two argument-less callbacks.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface SftSignContract {

    interface View extends BaseView {
        void registerSuccess();
        void getShopStatusSuccess();
    }

    interface Presenter extends BasePresenter {
        void register(boolean isDaiLi, String realName, String idcardDate, String mobile);

        void submitSft(boolean isDaiLi, String realName, String idcardDate, String mobile);

    }

}
