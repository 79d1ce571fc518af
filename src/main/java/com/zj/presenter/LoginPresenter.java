/*
 * Logs in with a token, user name and password and reports to a LoginContract view, showing
 * progress for the length of the request.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.LoginBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.LoginContract;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends RxPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void loginTask(String token, String userName, String password) {
        ServerApi.getLogin(token, userName, password)
                .compose(RxUtil.<BaseBean<LoginBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<LoginBean>>() {

                    @Override
                    public void error(String message) {
                        mView.showMsg(message);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Progress is shown once the subscription starts, right after it is
                        // registered with addDisposable.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<LoginBean> loginBean) {
                        // loginSuccess gets only the data, and it runs before hideProgress, so the
                        // view can act on the login while the progress is still showing.
                        mView.loginSuccess(loginBean.data);
                        mView.hideProgress();
                    }

                });
    }

}
