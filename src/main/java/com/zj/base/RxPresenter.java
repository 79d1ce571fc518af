package com.zj.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有Presenter的基类：收集请求的订阅，detachView时统一取消。
 * Each presenter keeps its own mView, so no view is held here.
 */
public class RxPresenter implements BasePresenter {

    private CompositeDisposable mCompositeDisposable;

    /**
     * Created lazily. After detachView clears it, it is reused for new requests.
     */
    protected void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void detachView() {
        // clear() rather than dispose(): BaseFragment keeps its presenter across view recreation,
        // so requests made after a detach must still run.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
