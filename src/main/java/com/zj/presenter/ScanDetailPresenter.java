/*
 * Binds a scanned card to the account. cardNo, bankType and cardType go to ServerApi.bindCard, the
 * result is composed through RxUtil.defaultBaseResult, and a BaseObserver reports success or the
 * error text to the view.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.DataOther;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ScanDetailContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ScanDetailPresenter extends RxPresenter implements ScanDetailContract.Presenter {

    private ScanDetailContract.View mView;

    public ScanDetailPresenter(ScanDetailContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void bind(String cardNo, int bankType, int cardType) {
        ServerApi.bindCard(cardNo,bankType,cardType).compose(RxUtil.<BaseBean<DataOther>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<DataOther>>() {
                    @Override
                    public void error(String msg) {
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription in the RxPresenter base is the only setup step
                        // for this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<DataOther> dataOtherBaseBean) {
                        mView.bindSuccess();
                    }
                });
    }
}
