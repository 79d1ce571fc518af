/*
 * Handles the full shopkeeper sign-up. It requests an SMS code, then sends phone, code, password,
 * shop name, owner name and invitation code in one call. Both requests have the same shape: a
 * ServerApi observable composed through RxUtil.defaultBaseResult, and a BaseObserver that
 * registers its Disposable with the base and reports to the view. Only the registration request
 * shows a progress indicator, raised when subscribing and lowered on both success and error.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKRegisterContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SKRegisterPresenter extends RxPresenter implements SKRegisterContract.Presenter {

    private SKRegisterContract.View mView;

    public SKRegisterPresenter(SKRegisterContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void register(String phone, String smsCode, String pwd, String shopName, String shopkeeperName, String invitationCode) {
         ServerApi.registerKeeper(phone,smsCode,pwd,shopName,shopkeeperName,invitationCode)
                 .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                 .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                     @Override
                     public void error(String msg) {
                         mView.hideProgress();
                         mView.showMsg(msg);
                     }

                     @Override
                     public void onSubscribe(Disposable d) {
                         addDisposable(d);
                         // Shown right after the subscription is tracked, so that hideProgress in
                         // error or onNext has a matching show.
                         mView.showProgress();
                     }

                     @Override
                     public void onNext(@NonNull BaseBean<DataOther> registerBeanBaseBean) {
                         // A response with no data skips registerSuccess but still reaches
                         // hideProgress, so the screen leaves its loading state either way.
                         if (registerBeanBaseBean.data != null) {
                             // Passes the nested data field of the DataOther payload, one level
                             // below the BaseBean body.
                             mView.registerSuccess(registerBeanBaseBean.data.data);
                         }
                         mView.hideProgress();
                     }
                 });
    }

    @Override
    public void sendSms(String phone) {
        ServerApi.getReguster(phone)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        // Unlike register, no progress is shown here and the payload is dropped.
                        mView.sendSmsSuccess();
                    }
                });
    }
}
