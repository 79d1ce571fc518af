/*
 * Contract with three presenter loads, each paired with its own View callback: getData by int type
 * with setData taking a FailAttestationBean, getSKData by token with an SKApproveBean, and
 * getYouData by int with a YouResonBean.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.FailAttestationBean;
import com.zj.model.bean.SKApproveBean;
import com.zj.model.bean.YouResonBean;

public interface UnlimitedConductContract {
    interface View extends BaseView {
        void setData(FailAttestationBean failBean);

        void getSKDataSuccess(SKApproveBean skApproveBean);


        void getYouDataSuccess(YouResonBean youResonBean);
    }

    interface Presenter extends BasePresenter {
        void getData(int type);

        void getSKData(String token);

        void getYouData(int youType);
    }
}
