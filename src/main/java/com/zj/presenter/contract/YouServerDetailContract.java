/*
 * Contract whose presenter fetches detail by an int type and whose view receives it as an
 * AgainShopDataBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AgainShopDataBean;

public interface YouServerDetailContract {
    interface View extends BaseView {
        void getDetailSuccess(AgainShopDataBean mSKDetailBean);
    }

    interface Presenter extends BasePresenter {
        void getDetail(int type);
    }
}
