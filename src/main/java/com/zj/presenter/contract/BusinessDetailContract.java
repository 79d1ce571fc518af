/*
 * Two independent requests for one business: getData(id) feeds setData a BusinessDetailBean, and
 * getChartData(shopId, type, payStatus) feeds setChartData.
 */
package com.zj.presenter.contract;

import com.zj.base.BaseBean;
import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.model.bean.ChartBean;

import java.util.List;

public interface BusinessDetailContract {
    interface View extends BaseView {
        void setData(BusinessDetailBean data);
        /**
         * The chart items arrive still wrapped in BaseBean, so the view has to read the list out
         * of the wrapper itself.
         */
        void setChartData(BaseBean<List<ChartBean.ItemsBean>> data);
    }
    interface Presenter extends BasePresenter {
        void getData(int id);
        void getChartData(int shopId, int type, int payStatus);
    }
}
