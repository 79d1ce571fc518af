/*
 * Fetches the activity list and flattens its three groups into one sectioned list for the view.
 * The groups are the begin, not-started and ended lists. Each non-empty group adds a header
 * section followed by one item section per activity, in that fixed group order. A null response is
 * filtered out, and null data becomes an empty list. Progress is shown on subscribe and hidden on
 * success or error.
 */
package com.zj.presenter;

import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.model.bean.ActivityBean;
import com.zj.model.bean.ActivityItemBean;
import com.zj.model.bean.ActivitySection;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.ActivityContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ActivityPresenter extends RxPresenter implements ActivityContract.Presenter {
    private ActivityContract.View mView;

    public ActivityPresenter(ActivityContract.View view) {
        mView = view;
    }

    @Override
    public void getActivityList() {
        ServerApi.getActivityList()
                .compose(RxUtil.<BaseBean<ActivityBean>>defaultBaseResult())
                .filter(new Predicate<BaseBean<ActivityBean>>() {
                    @Override
                    public boolean test(BaseBean<ActivityBean> basePagerBean) throws Exception {
                        return basePagerBean != null;
                    }
                })
                .map(new Function<BaseBean<ActivityBean>, List<ActivitySection>>() {
                    @Override
                    public List<ActivitySection> apply(BaseBean<ActivityBean> activityBeanBasePagerBean) throws Exception {
                        // Null data yields an empty list, which is still delivered to the view.
                        ActivityBean bean = activityBeanBasePagerBean.data;
                        List<ActivitySection> list = new ArrayList<>();
                        if (bean == null) {
                            return list;
                        }
                        List<ActivityItemBean> beginList = bean.beginList;
                        // A null or empty group adds neither a header nor items. For example,
                        // begin with 2 items, not-started empty and ended with 1 gives five
                        // entries: begin header, item, item, ended header, item.
                        if (beginList != null && beginList.size() > 0) {
                            list.add(new ActivitySection(true, "进行中"));
                            list.addAll(getSectionList(bean.beginList));
                        }
                        List<ActivityItemBean> unBeginList = bean.unBeginList;
                        if (unBeginList != null && unBeginList.size() > 0) {
                            list.add(new ActivitySection(true, "未开始"));
                            list.addAll(getSectionList(bean.unBeginList));
                        }
                        List<ActivityItemBean> endList = bean.endList;
                        if (endList != null && endList.size() > 0) {
                            list.add(new ActivitySection(true, "已结束"));
                            list.addAll(getSectionList(bean.endList));
                        }
                        return list;
                    }
                })
                .subscribe(new BaseObserver<List<ActivitySection>>() {
                    @Override
                    public void error(String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(List<ActivitySection> dataList) {
                        mView.getActivityListSuccess(dataList);
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Wraps each activity in a non-header section and keeps the order. The list must not be null;
     * every caller checks that first.
     */
    private List<ActivitySection> getSectionList(List<ActivityItemBean> list) {
        List<ActivitySection> sectionList = new ArrayList<>();
        for (ActivityItemBean bean : list) {
            sectionList.add(new ActivitySection(bean));
        }
        return sectionList;
    }
}
