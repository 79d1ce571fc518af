/*
 * Like ShopType1Contract, but getShopTypeData takes a token and success receives
 * IndustryZiBean.DataBean items instead of IndustryBean ones.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.IndustryZiBean;

import java.util.List;

public interface ShopType2Contract {

    interface View extends BaseView {

        void success(List<IndustryZiBean.DataBean> dataBeans);
    }

    interface Presenter extends BasePresenter {
        void getShopTypeData(String token);
    }

}
