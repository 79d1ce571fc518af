/*
 * Holds the income-detail view supplied at construction but issues no requests, adding nothing
 * beyond the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.IncomeDetailContract;

public class IncomeDetailPresenter extends RxPresenter implements IncomeDetailContract.Presenter {

    private IncomeDetailContract.View mView;

    public IncomeDetailPresenter(IncomeDetailContract.View mView) {
        this.mView = mView;
    }
}
