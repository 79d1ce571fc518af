/*
 * Stores the view passed to its constructor and defines no request methods of its own.
 */
package com.zj.presenter;

import com.zj.base.RxPresenter;
import com.zj.presenter.contract.YouUpImageTypeContract;

public class YouUpImageTypePresenter extends RxPresenter implements YouUpImageTypeContract.Presenter {

    private YouUpImageTypeContract.View mView;

    public YouUpImageTypePresenter( YouUpImageTypeContract.View view) {
        mView = view;
    }
}
