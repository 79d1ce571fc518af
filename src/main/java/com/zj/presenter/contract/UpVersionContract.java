/*
 * Contract whose presenter buys a version given id, code and auth code, with DataOther passed to
 * successBuyVersion, and loads a VersionConfigBean list for an int version id.
 */
package com.zj.presenter.contract;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.VersionConfigBean;

import java.util.List;

public interface UpVersionContract {
    interface View extends BaseView {
        void successBuyVersion(DataOther dataOther);

        void getVersionConfigSuccess(List<VersionConfigBean> beanList);
    }

    interface Presenter extends BasePresenter {
        void buyVersion(String id, String code, String authCode);

        void getVersionConfig(int versionId);
    }
}
