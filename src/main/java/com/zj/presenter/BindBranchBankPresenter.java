/*
 * Searches branch banks by bank code, province code, city code and keyword, and passes the
 * resulting list to the view. It shows progress on subscribe and hides it on success or error.
 * Errors are shown as the text produced by BaseObserver.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.BankChildBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.BindBranchBankContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BindBranchBankPresenter extends RxPresenter implements BindBranchBankContract.Presenter {
    private BindBranchBankContract.View mView;

    public BindBranchBankPresenter(BindBranchBankContract.View view) {
        mView = view;
    }

    @Override
    public void getBankChildList(String bankCode, String provinceCode, String cityCode, String keyword) {
        // All four filters are forwarded as given, and ServerApi decides how null or empty values
        // are treated.
        ServerApi.getBankChildList(bankCode, provinceCode, cityCode, keyword)
                .compose(RxUtil.<BaseBean<List<BankChildBean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<BankChildBean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Here progress is shown before the disposable is registered, the reverse
                        // of the other presenters; neither call depends on the other.
                        mView.showProgress();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<BankChildBean>> listBaseBean) {
                        // Progress is hidden before the list is delivered, so the view can replace
                        // it with results or an empty state.
                        mView.hideProgress();
                        mView.getBankChildListSuccess(listBaseBean.data);
                    }
                });
    }
}
