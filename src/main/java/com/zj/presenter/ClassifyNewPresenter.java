/*
 * Loads the full classification list in one request and hands the list of Classify1Bean to the
 * view. The call passes through the shared RxUtil transformer and a BaseObserver, and the
 * subscription is registered with the RxPresenter base. Progress is hidden on both outcomes, but
 * it is not shown anywhere in this class.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.Classify1Bean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ClassifyNewContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClassifyNewPresenter extends RxPresenter implements ClassifyNewContract.Presenter {

    private ClassifyNewContract.View mView;

    public ClassifyNewPresenter(ClassifyNewContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getAllList() {
        ServerApi.getClassifyAll()
                .compose(RxUtil.<BaseBean<List<Classify1Bean>>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<List<Classify1Bean>>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<List<Classify1Bean>> value) {
                        // The list is delivered before progress is hidden.
                        mView.getClassifyListAll(value.data);
                        mView.hideProgress();
                    }
                });
    }
}
