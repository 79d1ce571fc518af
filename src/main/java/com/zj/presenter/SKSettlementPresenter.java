/*
 * Backs a settlement-account form for a shopkeeper. It loads the region tree and the bank list to
 * fill pickers, then sends account type, holder name, card number, bank, branch and three region
 * codes. Every call builds a ServerApi observable, composes it through RxUtil.defaultBaseResult,
 * and subscribes a BaseObserver that registers its Disposable with the RxPresenter base. The two
 * lookups depend neither on each other nor on settle, and only settle raises and lowers a progress
 * indicator. Errors from any request go to showMsg.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AreaAllBean;
import com.zj.model.bean.BankBean;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.SKSettlementContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SKSettlementPresenter extends RxPresenter implements SKSettlementContract.Presenter {

    private SKSettlementContract.View mView;

    public SKSettlementPresenter(SKSettlementContract.View mView) {
        this.mView = mView;
    }

    /**
     * Arguments are passed to addSettleKeeper unchanged and in the same order; no field is checked
     * here.
     */
    @Override
    public void settle(int accoutType, String trueName, String cardNum, String BankName, String subbranch,
                       String provinceCode, String cityCode, String areaCode) {
        ServerApi.addSettleKeeper(accoutType, trueName, cardNum, BankName, subbranch,
                provinceCode, cityCode, areaCode)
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
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        // The view hears of success before the spinner is hidden, while error does
                        // the reverse, hiding first and then showing the message.
                        mView.settleSuccess();
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getAddressCode() {
        ServerApi.getAllAddress().compose(RxUtil.<BaseBean<List<AreaAllBean.DataBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<AreaAllBean.DataBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<List<AreaAllBean.DataBean>> dataBeanBaseBean) {
                        // Hands the list of AreaAllBean.DataBean entries straight to the view,
                        // without filtering or sorting.
                        mView.AddressSuccess(dataBeanBaseBean.data);
                    }
                });

    }

    @Override
    public void getBankList() {
        ServerApi.getBankList("").compose(RxUtil.<BaseBean<List<BankBean>>>defaultBaseResult())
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
                        // Lookup failures only show a message; no progress was shown, so none is
                        // hidden.
                        mView.getBankListSuccess(listBaseBean.data);
                    }
                });
    }
}
