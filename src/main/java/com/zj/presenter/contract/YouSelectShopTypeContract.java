/*
 * Contract whose presenter loads shop types by string level id and parent id, and whose view
 * receives them as a YouShopTypeBean list.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.YouShopTypeBean;

import java.util.List;

public interface YouSelectShopTypeContract {

    interface View extends BaseView {

        void success(List<YouShopTypeBean> shopTypeBeans);
    }

    interface Presenter extends BasePresenter {
        void getData(String levelId, String parentId);
    }

}
