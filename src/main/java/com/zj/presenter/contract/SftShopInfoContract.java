/*
 * Contract whose presenter registers an SftBaseInfoBean with an isDaiLi flag, loads base info by a
 * type string and loads a rate; registerSuccess receives a merchant code string, the other
 * callbacks their beans.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.SftBaseInfoBean;
import com.zj.model.bean.SftRateBean;

public interface SftShopInfoContract {

    interface View extends BaseView {
        void registerSuccess(String merchantCode);

        void getBaseInfoSuccess(SftBaseInfoBean baseInfoBean);

        void getRateSuccess(SftRateBean rateBean);
    }

    interface Presenter extends BasePresenter {
        void register(boolean isDaiLi, SftBaseInfoBean baseInfoBean);

        void getBaseInfo(String type);

        void getRate();
    }

}
