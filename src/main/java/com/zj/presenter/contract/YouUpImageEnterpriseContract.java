/*
 * Contract whose presenter loads a YouAgainDataBean by shop id into getAgainDataShow and submits a
 * name, id card, user id and two bank strings; the view also declares succuss.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.YouAgainDataBean;

public interface YouUpImageEnterpriseContract {
    interface View extends BaseView {
        void succuss();

        void getAgainDataShow(YouAgainDataBean dataBean);
    }

    interface Presenter extends BasePresenter {
        void againDataShow(String shopId);

        void submit(String Name, String idCard, String userId, String correctStrBank, String nagateStrBank);
    }
}
