/*
 * View gets success with a ShopCoverBean or fail, both keyed by an index; the Presenter declares
 * no requests.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ShopCoverBean;

public interface LisenceContract {
    interface View extends BaseView {
        void success(ShopCoverBean Bean, int index);

        void fail(int index);
    }
    interface Presenter extends BasePresenter {

    }
}
