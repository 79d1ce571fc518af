/*
 * Loads the alipay and bank account entries as one flat list and deletes an account by id,
 * reporting to a MentionAccountContract view. getAccountList shows progress when the subscription
 * starts and hides it after delivering the list or on error. deleteAccount hides progress only on
 * error.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.AccountBean;
import com.zj.model.bean.AccountItemBean;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MentionAccountContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class MentionAccountPresenter extends RxPresenter implements MentionAccountContract.Presenter {

    private MentionAccountContract.View mView;

    public MentionAccountPresenter(MentionAccountContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getAccountList() {
        ServerApi.getAccountList()
                .compose(RxUtil.<BaseBean<AccountBean>>defaultBaseResult())
                .filter(new Predicate<BaseBean<AccountBean>>() {
                    @Override
                    public boolean test(BaseBean<AccountBean> accountBeanBaseBean) throws Exception {
                        return accountBeanBaseBean != null;
                    }
                })
                .map(new Function<BaseBean<AccountBean>, List<AccountItemBean>>() {
                    @Override
                    public List<AccountItemBean> apply(BaseBean<AccountBean> accountBeanBaseBean) throws Exception {
                        // A null data still reaches onNext, as an empty list.
                        AccountBean accountBean = accountBeanBaseBean.data;
                        List<AccountItemBean> list = new ArrayList<>();
                        if (accountBean == null) {
                            return list;
                        }
                        // The alipay entries come first, then an AccountItemBean built with -1,
                        // then the bank entries. With 2 alipay and 3 bank entries the list has 6
                        // items and the -1 entry sits at index 2. With no alipay entries, no -1
                        // entry is added even if bank entries follow.
                        if (accountBean.alipayList != null && accountBean.alipayList.size() > 0) {
                            list.addAll(accountBean.alipayList);
                            list.add(new AccountItemBean(-1));
                        }
                        // With alipay entries but no bank entries, the list ends with the -1
                        // entry.
                        if (accountBean.bankList != null && accountBean.bankList.size() > 0) {
                            list.addAll(accountBean.bankList);
                        }
                        return list;
                    }
                })
                .subscribe(new BaseObserver<List<AccountItemBean>>() {

                    @Override
                    public void error(String message) { 
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Progress is shown once the subscription is registered, as the request
                        // starts.
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(List<AccountItemBean> accountItemBeen) {
                        mView.getAccountListSuccess(accountItemBeen);
                        mView.hideProgress();
                    }

                });
    }

    @Override
    public void deleteAccount(int extractChannelId) {
        // The id is sent unchanged, and the reply's DataOther payload is not read.
        ServerApi.deleteAccount(extractChannelId)
                .compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {

                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // Only deleteAccountSuccess is called. The list is not reloaded here, and
                    // progress is not hidden on this path.
                    @Override
                    public void onNext(BaseBean<DataOther> dataOther) {
                        //删除成功
                        mView.deleteAccountSuccess();
                    }

                });
    }
}
