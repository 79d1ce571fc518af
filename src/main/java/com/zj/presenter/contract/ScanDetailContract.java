/*
 * Contract whose presenter's bind takes a shop id, an int catalog id and a position, and whose
 * view declares bindSuccess.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;

public interface ScanDetailContract {
    interface View extends BaseView {
        void bindSuccess();
    }

    interface Presenter extends BasePresenter {
        void bind(String shopId,int catalogId,int position);
    }
}
