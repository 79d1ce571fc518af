package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AgainShopDataBean;

/**
 * Defines the view and presenter for the other backend's shop form: setData submits it,
 * getAgainData loads a shop's earlier data for AgainShopDataShow, and success reports a finished
 * submit.
 */
public interface YouInputMessageContract {
    interface View extends BaseView {
        void AgainShopDataShow(AgainShopDataBean bean);

        void success();
    }

    interface Presenter extends BasePresenter {
        /**
         * 参数顺序与ServerApiAline.youInputMessage一致
         */
        void setData(String address, String areacode, String gpsx, String gpsy, String headurl, String fileurls,
                     String linkman, String mapaddress, String serverphone, String shopintro, String shopname,
                     String tradeids, String username, String safetyurl);

        void getAgainData(int shopId);
    }
}
