/*
 * Holds a WithdrawContract view on an RxPresenter base and issues no requests of its own.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.WithdrawContract;

/**
 * 提现
 */

public class WithdrawPresenter extends RxPresenter implements WithdrawContract.Presenter {

    private WithdrawContract.View mView;

    public WithdrawPresenter(WithdrawContract.View mView) {
        this.mView = mView;
    }
}
