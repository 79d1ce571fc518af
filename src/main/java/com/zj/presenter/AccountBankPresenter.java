/*
 * Drives a bank-account screen with three requests: it loads the bank list, requests a
 * verification code and submits the account. Every request is subscribed with a BaseObserver whose
 * disposable is registered with RxPresenter. addAccount and getCode show progress on subscribe and
 * hide it on both success and error. getBankList never touches progress; its errors only show a
 * message. Results reach the view through its success callbacks.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.AccountBankContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AccountBankPresenter extends RxPresenter implements AccountBankContract.Presenter {
    private AccountBankContract.View mView;

    public AccountBankPresenter(AccountBankContract.View view) {
        mView = view;
    }

    @Override
    public void addAccount(String bankCode, String bankUserCode, String bankUserName, String branchBankCode, String code) {
        // The arguments are positional and their order differs from this method's parameters. The
        // code parameter goes last, and branchBankCode is placed before it after the fixed 1. The
        // 1 is where AccountAliPresenter passes 0.
        ServerApi.addAccount(bankCode,bankUserCode,bankUserName,1,branchBankCode,code)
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
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> dataList) {
                        mView.addAccountSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getBankList() {
        // An empty search string is passed, unlike BindTrunkBankPresenter, which forwards the
        // user's search text.
        ServerApi.getBankList("")
                .compose(RxUtil.<BaseBean<List<BankBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // No progress is shown for this load, and error does not hide any.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<BankBean>> baseBean) {
                        // Only the data field of the response reaches the view.
                        mView.getBankListSuccess(baseBean.data);
                    }
                });
    }

    @Override
    public void getCode(String mobile) {
        // This duplicates AccountAliPresenter.getCode, so a change to the code request is needed
        // in both places.
        ServerApi.getReguster(mobile)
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
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(BaseBean<DataOther> baseBean) {
                        mView.getCodeSuccess();
                        mView.hideProgress();
                    }
                });
    }
}
