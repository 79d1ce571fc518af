package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.AgainMessageBean;

/**
 * Defines the view and presenter pair for the shop info form. The presenter loads a shop's earlier
 * data and submits the form; the view shows that data and is told the shop id once submission
 * finishes.
 */
public interface InputMessageContract {
    interface View extends BaseView {
        void getAgainData(AgainMessageBean bean);

        void submitFinish(int shopId);
    }

    interface Presenter extends BasePresenter {
        void getAgainMessage(int shopId);

        /**
         * 参数顺序与ServerApi.getSubmitInputMessage一致
         */
        void submitInputMessage(String bankCardNumber, String bankUserName, String businessName,
                                String shopAddress, String shopAreaCode, String shopAreaName, String shopGpsX,
                                String shopGpsY, int shopId, String shopName, String shopPhone, String tradeId,
                                String tradeName, String userCardNumber, String userName);
    }
}
