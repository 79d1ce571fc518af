/*
 * Detail variant: GoodsMoney(id) asks for one record, and showGoodsMoney receives a GoodsMoneyBean
 * rather than a MyGoodsBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.GoodsMoneyBean;

public interface GoodsMoneyDetailContract {
    interface View extends BaseView {
        void showGoodsMoney(GoodsMoneyBean model);
    }
    interface Presenter extends BasePresenter {
        void GoodsMoney(int id);
    }
}
