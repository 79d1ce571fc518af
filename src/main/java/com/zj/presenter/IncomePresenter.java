/*
 * Loads four paged wallet histories, two income lists and two withdrawal lists, and turns each
 * reply into a list of WalletRecordBean rows for one IncomeContract view. The A methods call
 * ServerApiAline, pass the reply through RxAlineUtil.defaultBaseResult and read BaseAlineBean
 * envelopes. The B methods use ServerApi, RxUtil.defaultBaseResult and BaseBean envelopes. Each
 * chain drops a null envelope and maps the payload to rows. On success it calls getListSuccess and
 * then hideProgress; on error it calls hideProgress and then showMsg. None of the four calls
 * showProgress, and each subscription is handed to the RxPresenter base through addDisposable.
 */
package com.zj.presenter;

import com.zj.base.BaseAlineBean;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.IncomeABean;
import com.zj.model.bean.IncomeBBean;
import com.zj.model.bean.IncomeListBean;
import com.zj.model.bean.ListBean;
import com.zj.model.bean.WalletRecordBean;
import com.zj.model.bean.WithdrawABean;
import com.zj.model.bean.WithdrawBBean;
import com.zj.model.http.RxAlineUtil;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.http.ServerApiAline;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.IncomeContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class IncomePresenter extends RxPresenter implements IncomeContract.Presenter {

    /**
     * Set once by the constructor and used by every callback. All four list methods report to this
     * one view through getListSuccess, so the caller has to know which list it asked for.
     */
    private IncomeContract.View mView;

    public IncomePresenter(IncomeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getListIncomeA(int page) {
        // The page number goes to the server call unchanged. No paging state is kept here, so the
        // caller tracks which page comes next.
        ServerApiAline.getIncome(page)
                .compose(RxAlineUtil.defaultBaseResult())
                .filter(new Predicate<BaseAlineBean<IncomeListBean>>() {
                    @Override
                    public boolean test(BaseAlineBean<IncomeListBean> listBaseBean) throws Exception {
                        // A null envelope is dropped here, so onNext never runs for it and the
                        // view gets neither a list nor a hideProgress call from this request.
                        return listBaseBean != null;
                    }
                })
                .map(new Function<BaseAlineBean<IncomeListBean>, List<WalletRecordBean>>() {
                    @Override
                    public List<WalletRecordBean> apply(BaseAlineBean<IncomeListBean> listBaseBean) throws Exception {
                        IncomeListBean listBean = listBaseBean.data;
                        List<WalletRecordBean> walletRecordBeans = new ArrayList<>();
                        // A null data or a null incomeList skips the loop, so the view still
                        // receives an empty, non-null list.
                        List<IncomeABean> listData = listBean == null ? null : listBean.incomeList;
                        if (listData != null) {
                            for (IncomeABean bean : listData) {
                                WalletRecordBean walletRecordBean = new WalletRecordBean();
                                walletRecordBean.name = bean.title;
                                walletRecordBean.info = bean.remark;
                                // type picks the sign shown before the amount. For money "12.50",
                                // type 0 gives "- 12.50", type 1 gives "+ 12.50", and any other
                                // type leaves "12.50" as sent.
                                if (bean.type == 0) {
                                    walletRecordBean.money = "- " + bean.money;
                                } else if (bean.type == 1) {
                                    walletRecordBean.money = "+ " + bean.money;
                                } else {
                                    walletRecordBean.money = bean.money;
                                }
                                walletRecordBean.time = bean.time;
                                // Rows keep the server's order; nothing is sorted or deduplicated
                                // here.
                                walletRecordBeans.add(walletRecordBean);
                            }
                        }
                        return walletRecordBeans;
                    }
                })
                .subscribe(new BaseObserver<List<WalletRecordBean>>() {
                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<WalletRecordBean> walletRecordBeans) {
                        // The list is delivered before hideProgress, so the view already has the
                        // rows when the progress is dismissed.
                        mView.getListSuccess(walletRecordBeans);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getListIncomeB(int page) {
        // Same flow as getListIncomeA but on the ServerApi endpoint. Its rows already carry a
        // formatted moneyStr, so no sign is added.
        ServerApi.getIncome(page)
                .compose(RxUtil.defaultBaseResult())
                .filter(new Predicate<BaseBean<ListBean<IncomeBBean>>>() {
                    @Override
                    public boolean test(BaseBean<ListBean<IncomeBBean>> listBaseBean) throws Exception {
                        // Only a null envelope is filtered out; a missing data still gives the view
                        // an empty list.
                        return listBaseBean != null;
                    }
                })
                .map(new Function<BaseBean<ListBean<IncomeBBean>>, List<WalletRecordBean>>() {
                    @Override
                    public List<WalletRecordBean> apply(BaseBean<ListBean<IncomeBBean>> listBaseBean) throws Exception {
                        ListBean<IncomeBBean> listBean = listBaseBean.data;
                        List<WalletRecordBean> walletRecordBeans = new ArrayList<>();
                        // The B payload keeps its rows in the dataList of a generic ListBean
                        // rather than in a dedicated income bean.
                        List<IncomeBBean> listData = listBean == null ? null : listBean.dataList;
                        if (listData != null) {
                            for (IncomeBBean bean : listData) {
                                WalletRecordBean walletRecordBean = new WalletRecordBean();
                                walletRecordBean.name = bean.businessTypesStr;
                                walletRecordBean.info = bean.remarks;
                                // moneyStr is used as is, unlike the A income list, which builds
                                // the sign from type.
                                walletRecordBean.money = bean.moneyStr;
                                walletRecordBean.time = bean.addTime;
                                walletRecordBeans.add(walletRecordBean);
                            }
                        }
                        return walletRecordBeans;
                    }
                })
                .subscribe(new BaseObserver<List<WalletRecordBean>>() {
                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<WalletRecordBean> walletRecordBeans) {
                        mView.getListSuccess(walletRecordBeans);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getListWithdrawA(int page) {
        // Withdrawal rows from the ServerApiAline endpoint. Unlike the income lists, these also
        // set reason and fail on each row.
        ServerApiAline.withdrawList(page)
                .compose(RxAlineUtil.defaultBaseResult())
                .filter(new Predicate<BaseAlineBean<ListBean<WithdrawABean>>>() {
                    @Override
                    public boolean test(BaseAlineBean<ListBean<WithdrawABean>> listBaseBean) throws Exception {
                        return listBaseBean != null;
                    }
                })
                .map(new Function<BaseAlineBean<ListBean<WithdrawABean>>, List<WalletRecordBean>>() {
                    @Override
                    public List<WalletRecordBean> apply(BaseAlineBean<ListBean<WithdrawABean>> listBaseBean) throws Exception {
                        // The withdrawal payload uses the generic ListBean and its dataList, not a
                        // dedicated list bean as the A income list does.
                        ListBean<WithdrawABean> listBean = listBaseBean.data;
                        List<WalletRecordBean> walletRecordBeans = new ArrayList<>();
                        List<WithdrawABean> listData = listBean == null ? null : listBean.dataList;
                        if (listData != null) {
                            for (WithdrawABean bean : listData) {
                                WalletRecordBean walletRecordBean = new WalletRecordBean();
                                walletRecordBean.name = bean.extractStatusStr;
                                // Every row from this list gets the same fixed info text, whatever
                                // the record holds.
                                walletRecordBean.info = "线上业务收入";
                                // The amount is prefixed with "¥", so an extractMoney of "100"
                                // becomes "¥100".
                                walletRecordBean.money = "¥" + bean.extractMoney;
                                walletRecordBean.time = bean.extractTime;
                                // reason carries the server's remark for the row, alongside the
                                // fail flag set next.
                                walletRecordBean.reason = bean.remark;
                                // fail is true only when extractStatus equals 40. Every other
                                // status, including unknown ones, counts as not failed.
                                walletRecordBean.fail = bean.extractStatus == 40;
                                walletRecordBeans.add(walletRecordBean);
                            }
                        }
                        return walletRecordBeans;
                    }
                })
                .subscribe(new BaseObserver<List<WalletRecordBean>>() {
                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<WalletRecordBean> walletRecordBeans) {
                        mView.getListSuccess(walletRecordBeans);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getListWithdrawB(int page) {
        // Withdrawal rows from the ServerApi endpoint, built like getListWithdrawA but from the
        // fee and status fields of WithdrawBBean.
        ServerApi.getWithdraw(page)
                .compose(RxUtil.defaultBaseResult())
                .filter(new Predicate<BaseBean<ListBean<WithdrawBBean>>>() {
                    @Override
                    public boolean test(BaseBean<ListBean<WithdrawBBean>> listBaseBean) throws Exception {
                        return listBaseBean != null;
                    }
                })
                .map(new Function<BaseBean<ListBean<WithdrawBBean>>, List<WalletRecordBean>>() {
                    @Override
                    public List<WalletRecordBean> apply(BaseBean<ListBean<WithdrawBBean>> listBaseBean) throws Exception {
                        ListBean<WithdrawBBean> listBean = listBaseBean.data;
                        List<WalletRecordBean> walletRecordBeans = new ArrayList<>();
                        List<WithdrawBBean> listData = listBean == null ? null : listBean.dataList;
                        if (listData != null) {
                            for (WithdrawBBean bean : listData) {
                                WalletRecordBean walletRecordBean = new WalletRecordBean();
                                walletRecordBean.name = bean.statusStr;
                                // As in getListWithdrawA, one fixed info text is shared by every
                                // row, here a different one.
                                walletRecordBean.info = "手续费收入";
                                // Shows extractFee rather than a withdrawn amount, so a fee of
                                // "2.00" becomes "¥2.00".
                                walletRecordBean.money = "¥" + bean.extractFee;
                                walletRecordBean.time = bean.addTime;
                                walletRecordBean.reason = bean.statusRemarks;
                                // Here the failure test is status equal to 2, so the two
                                // withdrawal lists use different codes for the same fail flag.
                                walletRecordBean.fail = bean.status == 2;
                                walletRecordBeans.add(walletRecordBean);
                            }
                        }
                        return walletRecordBeans;
                    }
                })
                .subscribe(new BaseObserver<List<WalletRecordBean>>() {
                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<WalletRecordBean> walletRecordBeans) {
                        mView.getListSuccess(walletRecordBeans);
                        mView.hideProgress();
                    }
                });
    }
}
