/*
 * Shows six business counts for a date chosen in the host PerformanceActivity. The first load
 * reads the activity's current date in autoRequest. Later date changes arrive as
 * PerfomaceDateEvent on the RxBus and trigger a new request only while this page is visible to the
 * user. Either request leads the presenter to call back getDataSuccess, which fills the counts.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zj.base.BaseFragment;
import com.zj.model.bean.PerformBusiBean;
import com.zj.model.event.PerfomaceDateEvent;
import com.zj.model.http.RxUtil;
import com.zj.presenter.PerformanceBusiPresenter;
import com.zj.presenter.contract.PerformanceBusiContract;
import com.zj.ui.activity.PerformanceActivity;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

public class PerformanceBusiFragment extends BaseFragment<PerformanceBusiPresenter> implements PerformanceBusiContract.View {
    @BindView(R.id.tv_server_num)
    TextView mTvServer;
    @BindView(R.id.tv_server_pass_num)
    TextView mTvServerPass;
    @BindView(R.id.tv_business_num)
    TextView mTvBusiness;
    @BindView(R.id.tv_business_pass_num)
    TextView mTvBusinessPass;
    @BindView(R.id.tv_shopkeeper_num)
    TextView mTvKeeper;
    @BindView(R.id.tv_shopkeeper_pass_num)
    TextView mTvKeeperPass;

    /**
     * Set in onAttach. autoRequest reads the selected date through it, so the host must be a
     * PerformanceActivity or the cast in onAttach throws ClassCastException.
     */
    private PerformanceActivity mPerformanceActivity;
    private Disposable mDisposable;

    @Override
    protected void autoRequest() {
        PerfomaceDateEvent dateEvent = mPerformanceActivity.getPerformanceData();
        mPresenter.getData(dateEvent.year, dateEvent.month, dateEvent.day);
    }

    @Override
    public PerformanceBusiPresenter initPresenter() {
        return new PerformanceBusiPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_performancebusi;
    }

    @Override
    public void getDataSuccess(PerformBusiBean bean) {
        // A null result leaves the previously shown counts unchanged.
        if (bean != null) {
            mTvServer.setText(bean.serviceCount);
            mTvServerPass.setText(bean.serviceAudCount);
            mTvBusiness.setText(bean.shopCount);
            mTvBusinessPass.setText(bean.shopAudCount);
            mTvKeeper.setText(bean.posCount);
            mTvKeeperPass.setText(bean.posAudCount);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPerformanceActivity = (PerformanceActivity) context;
    }

    @Override
    public void initViews() {
        RxBus.getDefault().toObservable(PerfomaceDateEvent.class).subscribe(new RxBusSubscriber<PerfomaceDateEvent>() {
            @Override
            protected void event(PerfomaceDateEvent date) {
                // Pages that are not visible ignore the date change, so only the page on screen
                // makes a request.
                if (getUserVisibleHint()) {
                    mPresenter.getData(date.year, date.month, date.day);
                }
            }

            @Override
            protected void subscribe(Disposable d) {
                mDisposable = d;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is ended in onDestroy rather than onDetach, unlike the chart fragment.
        RxUtil.disposable(mDisposable);
    }
}
