/*
 * Contract whose presenter loads shop type data without arguments and whose view receives it as
 * IndustryBean.DataBean items in success.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.IndustryBean;

import java.util.List;

public interface ShopType1Contract {

    interface View extends BaseView {

        void success(List<IndustryBean.DataBean> dataBeans);
    }

    interface Presenter extends BasePresenter {
        void getShopTypeData();
    }

}
