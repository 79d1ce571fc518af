/*
 * Drives a screen that fetches and submits bank-account details. Each method starts one ServerApi
 * request and reports the outcome to the stored view through a BaseObserver. All but the bank BIN
 * lookup run the stream through RxUtil.defaultBaseResult first. Every subscription is handed to
 * RxPresenter's addDisposable as soon as it starts. getBankInfo and register show a progress
 * indicator on subscribe and hide it on either outcome. The bank list, BIN and address lookups
 * show no progress and only forward errors as messages. Besides the view, the methods share no
 * state, so they can be called in any order.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BankAddrBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.BankBinBean;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.SftBankBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SftAccoutInfoContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SftAccoutInfoPresenter extends RxPresenter implements SftAccoutInfoContract.Presenter {

    /**
     * View that every callback reports to; it is set once in the constructor and not reassigned in
     * this class.
     */
    private SftAccoutInfoContract.View mView;
    public SftAccoutInfoPresenter(SftAccoutInfoContract.View view){
        mView=view;
    }

    @Override
    public void getBankInfo(String channel) {

          // Fetches the bank record for the given channel and passes the unwrapped data to the
          // view before the progress indicator is hidden.
          ServerApi.getSftBankInfo(channel)
                  .compose(RxUtil.<BaseBean<SftBankBean>>defaultBaseResult())
                  .subscribe(new BaseObserver<BaseBean<SftBankBean>>() {
                      // The error path hides the progress shown in onSubscribe before showing the
                      // message, so the indicator does not stay up after a failure.
                      @Override
                      public void error(String msg) {
                          mView.hideProgress();
                          mView.showMsg(msg);
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                          // Progress appears when the subscription starts, before any result
                          // arrives, and the disposable is registered with the presenter
                          // immediately.
                          mView.showProgress();
                          addDisposable(d);
                      }

                      @Override
                      public void onNext(BaseBean<SftBankBean> responseBody) {
                          mView.getBankInfoSuccess(responseBody.data);
                          mView.hideProgress();

                      }
                  });
    }

    /**
     * isnew and the bean are passed unchanged to ServerApi.registerSftBank; the DataOther payload
     * of the reply is not read, so only a successful completion matters to the view.
     */
    @Override
    public void register(boolean isnew,SftBankBean bean) {

        ServerApi.registerSftBank(isnew,bean)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showProgress();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> responseBody) {
                        mView.registerSuccess();
                        mView.hideProgress();

                    }
                });
    }

    /**
     * Loads the bank list for the given code without a progress indicator; the view gets either
     * the data list or, on failure, just a message.
     */
    @Override
    public void getBankList(String code) {
        ServerApi.getBankList(code).compose(RxUtil.<BaseBean<List<BankBean>>>defaultBaseResult())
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
                    public void onNext(BaseBean<List<BankBean>> responseBody) {
                        mView.getBankListSuccess(responseBody.data);
                    }
                });
    }

    @Override
    public void getBankBin() {
        // This stream is not composed with RxUtil.defaultBaseResult, so the observer receives the
        // BankBinBean itself rather than a BaseBean wrapper and there is no data field to unwrap.
        ServerApi.requestBankBin()
                .subscribe(new BaseObserver<BankBinBean>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BankBinBean bankBinBean) {
                        mView.getBankBinSuccess(bankBinBean);
                    }
                });
    }

    @Override
    public void getAddressCode() {
        // Uses the same silent pattern as getBankList: no progress indicator, and the address list
        // in data goes to getAddressCodeSccuess.
        ServerApi.getBankAllAddress()
                .compose(RxUtil.<BaseBean<List<BankAddrBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankAddrBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseBean<List<BankAddrBean>> listBaseBean) {
                        mView.getAddressCodeSccuess(listBaseBean.data);

                    }
                });
    }
}
