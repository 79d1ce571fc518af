/*
 * Holds the scan screen's view reference; it adds no requests beyond the RxPresenter base.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.ScanContract;

public class ScanPresenter extends RxPresenter implements ScanContract.Presenter {

    private ScanContract.View mView;

    public ScanPresenter(ScanContract.View mView) {
        this.mView = mView;
    }
}
