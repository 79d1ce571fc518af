/*
 * Main-screen contract: checkVersion and mainView(empno) each have a view callback carrying their
 * bean, while downLoadSplashAdvert takes an Android Context and has no callback here.
 */
package com.zj.presenter.contract;

import android.content.Context;

import com.zj.base.BasePresenter;
import com.zj.base.BaseView;
import com.zj.model.bean.MainViewBean;
import com.zj.model.bean.VersionBean;

public interface MainContract {
    interface View extends BaseView {
        void checkVersionSuccess(VersionBean data);
        void mainViewSuccess(MainViewBean data);
    }

    interface Presenter extends BasePresenter {
        void checkVersion();
        void downLoadSplashAdvert(Context context);
        void mainView(String empno);
    }
}
