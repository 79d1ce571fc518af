/*
 * Logs in with a token, user name and password and reports the result to a LoadingContract view,
 * with no progress handling. The subscription goes to addDisposable in the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.LoginBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.LoadingContract;

import io.reactivex.disposables.Disposable;

public class LoadingPresenter extends RxPresenter implements LoadingContract.Presenter {
    private LoadingContract.View mView;

    public LoadingPresenter(LoadingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void loginTask(String token, String userName, String password) {
        ServerApi.getLogin(token, userName, password)
                .compose(RxUtil.<BaseBean<LoginBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<LoginBean>>() {

                    @Override
                    public void error(String message) {
                        // Failures go to loginError rather than showMsg, so the view decides how a
                        // failed login is shown.
                        mView.loginError(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> loginBean) {
                        // Only data is passed on; the rest of the envelope is not used.
                        mView.loginSuccess(loginBean.data);
                    }

                });
    }

}
