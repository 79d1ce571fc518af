/*
 * Searches head-office banks by free text and passes the list to the view. The disposable is
 * registered on subscribe. Success and error both hide progress, but nothing here shows it.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BankBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BindTrunkBankContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BindTrunkBankPresenter extends RxPresenter implements BindTrunkBankContract.Presenter {
    private BindTrunkBankContract.View mView;

    public BindTrunkBankPresenter(BindTrunkBankContract.View view) {
        mView = view;
    }

    @Override
    public void getBankList(String searchContent) {
        // The search text is forwarded unchanged, while AccountBankPresenter sends an empty string
        // for its full list.
        ServerApi.getBankList(searchContent)
                .compose(RxUtil.<BaseBean<List<BankBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // No progress is shown on subscribe here, only hidden on each outcome.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<BankBean>> dataList) {
                        mView.hideProgress();
                        mView.getBankListSuccess(dataList.data);
                    }
                });
    }
}
