/*
 * Stores its view and declares nothing beyond RxPresenter; it issues no requests.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.AddAccountContract;

public class AddAccountPresenter extends RxPresenter implements AddAccountContract.Presenter {
    private AddAccountContract.View mView;

    public AddAccountPresenter(AddAccountContract.View view) {
        mView = view;
    }
}
