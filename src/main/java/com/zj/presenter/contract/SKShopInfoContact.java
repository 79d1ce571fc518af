/*
 * Contract whose presenter submits form data as HttpParams through addInfo, and whose view
 * declares a single argument-less addInfoSuccess callback.
 */
package com.zj.presenter.contract;

import com.lzy.okgo.model.HttpParams;
import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface SKShopInfoContact {
    interface View extends BaseView {
        void addInfoSuccess();
    }

    interface Presenter extends BasePresenter {
        void addInfo(HttpParams httpParams);
    }
}
