/*
 * goodsMoney takes no arguments, and its result reaches the view as a single MyGoodsBean through
 * showGoodsMoney.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.MyGoodsBean;

public interface GoodsMoneyContract {
    interface View extends BaseView {
        void showGoodsMoney(MyGoodsBean model);
    }
    interface Presenter extends BasePresenter {
        void goodsMoney();
    }
}
