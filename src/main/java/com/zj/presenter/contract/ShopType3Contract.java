/*
 * Declares exactly the same View and Presenter methods as ShopType2Contract: a token-taking
 * getShopTypeData and a success callback with IndustryZiBean.DataBean items.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.IndustryZiBean;

import java.util.List;

public interface ShopType3Contract {

    interface View extends BaseView {

        void success(List<IndustryZiBean.DataBean> dataBeans);
    }

    interface Presenter extends BasePresenter {
        void getShopTypeData(String token);
    }

}
