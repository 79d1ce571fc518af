/*
 * getData and getDataYou take the same card number and plan number; the View's only callback,
 * setData, has no arguments.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface NoteContract {
    interface View extends BaseView {
        void setData();
    }
    interface Presenter extends BasePresenter {
        void getData(String cardNo,int planNo);
        void getDataYou(String cardNo,int planNo);
    }
}
