/*
 * Drives a merchant verification flow. It sends or resends authentication data, and it loads the
 * bank list, bank branch addresses, a bank's channel info, a bank BIN table and an existing
 * authentication record by shop id. Each method stands alone: it issues one ServerApi request,
 * registers the subscription with the RxPresenter base through addDisposable, and passes the
 * unwrapped payload or an error message to the single view. All methods but getBankBin pass their
 * stream through RxUtil.defaultBaseResult and receive a BaseBean wrapper. No method here calls
 * showProgress.
 */
package com.zj.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.BankChannelBean;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.InputMessageBean;
import com.zj.model.bean.authBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SettledContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettledPresenter extends RxPresenter implements SettledContract.Presenter {
    /**
     * The presenter's only state; every callback below reports through it.
     */
    private SettledContract.View mView;

    public SettledPresenter(SettledContract.View mView) {
        this.mView = mView;
    }

    /**
     * The caller builds params as an OkGo HttpParams bundle, and this method passes it to
     * ServerApi.auth without adding to it.
     */
    @Override
    public void auth(HttpParams params) {
        // The response carries an InputMessageBean, but only the success signal reaches the view.
        ServerApi.auth(params).compose(RxUtil.<BaseBean<InputMessageBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<InputMessageBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<InputMessageBean> shopIdBeanBaseBean) {
                        mView.authSuccess();
                    }
                });
    }

    @Override
    public void reAuth(HttpParams params) {
        ServerApi.reAuth(params).compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.authSuccess();
                    }
                });
    }

    @Override
    public void getBankList(String bankName) {
        ServerApi.getBankList(bankName).compose(RxUtil.<BaseBean<List<BankBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<List<BankBean>> listBaseBean) {
                        mView.getBankListSuccess(listBaseBean.data);
                    }
                });
    }

    @Override
    public void getAddressCode() {
        ServerApi.getBankAllAddress().compose(RxUtil.<BaseBean<List<BankAddrBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankAddrBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<List<BankAddrBean>> listBaseBean) {
                        mView.AddressSuccess(listBaseBean.data);
                    }
                });
    }

    @Override
    public void getBankChannel(String bankName) {
        ServerApi.bankChannel(bankName).compose(RxUtil.<BaseBean<BankChannelBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<BankChannelBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<BankChannelBean> bankChannelBeanBaseBean) {
                        mView.getBankChannelSuccess(bankChannelBeanBaseBean.data);
                    }
                });
    }

    @Override
    public void getBankBin() {
        // Subscribes to requestBankBin directly, without defaultBaseResult, so the observer gets a
        // bare BankBinBean instead of a BaseBean and reads no wrapper field.
        ServerApi.requestBankBin().subscribe(new BaseObserver<BankBinBean>() {
            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull BankBinBean bankBinBean) {
                mView.getBankBinSuccess(bankBinBean);
            }
        });
    }

    @Override
    public void getAuth(String shopId) {
        ServerApi.getAuth(shopId).compose(RxUtil.<BaseBean<authBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<authBean>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<authBean> authBeanBaseBean) {
                        // Only the data field is passed on; nothing checks it, so a null payload
                        // reaches getAuthSuccess as is.
                        mView.getAuthSuccess(authBeanBaseBean.data);
                    }
                });
    }
}
