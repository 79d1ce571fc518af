/*
 * Stores the LisenceContract view passed at construction and starts no requests of its own.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.LisenceContract;

public class LisencePresenter extends RxPresenter implements LisenceContract.Presenter {

    private LisenceContract.View mView;

    public LisencePresenter(LisenceContract.View mView) {
        this.mView = mView;
    }

}
