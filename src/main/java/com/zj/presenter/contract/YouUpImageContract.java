/*
 * Contract for uploading a shop cover image passed as a base64 string along with shop id, openid,
 * type and imgt.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.ShopCoverBean;

public interface YouUpImageContract {


    interface View extends BaseView{
        void success(ShopCoverBean urlPath, int position);
        void fail(int position);
    }

    interface Presenter extends BasePresenter  {

        /**
         * The int position appears here and in both success and fail, so each result carries the
         * slot it belongs to.
         */
        void upLoadShopCover(String shopId, String openid, String type, String imgt, String base64Str
        , int position);
    }
}
