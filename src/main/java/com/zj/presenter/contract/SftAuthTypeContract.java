/*
 * Contract whose presenter's argument-less getStatus pairs with a view callback that receives the
 * status as a String.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface SftAuthTypeContract {

    interface View extends BaseView {
        void getStatusSuccess(String status);
    }

    interface Presenter extends BasePresenter {
        void getStatus();
    }

}
