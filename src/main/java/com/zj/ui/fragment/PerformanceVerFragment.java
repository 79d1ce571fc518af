/*
 * Shows a vertical list of sale data for the date chosen in the hosting performance activity,
 * fetched through the presenter. The first load reads the activity's current date in autoRequest;
 * after that, each date event posted on the RxBus starts a reload, but only while this fragment is
 * the page the user sees. Results arrive in getDataSuccess, which refills the list and refreshes
 * the adapter. The activity reference comes from onAttach and the bus subscription is disposed in
 * onDestroy, so both depend on the normal attach-to-destroy lifecycle order.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zj.base.BaseFragment;
import com.zj.model.bean.SaleDataBean;
import com.zj.model.event.PerfomaceDateEvent;
import com.zj.model.http.RxUtil;
import com.zj.presenter.PerformaceVerPresenter;
import com.zj.presenter.contract.PerformaceVerContract;
import com.zj.ui.activity.PerformanceActivity;
import com.zj.ui.adapter.SaleDataAdapter;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PerformanceVerFragment extends BaseFragment<PerformaceVerPresenter> implements PerformaceVerContract.View {

    @BindView(R.id.rc_sale_data)
    RecyclerView mRcSaleData;

    private SaleDataAdapter mAdapter;

    /**
     * The list handed to the adapter in initViews; getDataSuccess clears and refills this same
     * instance instead of assigning a new list.
     */
    private List<SaleDataBean> mList = new ArrayList<>();

    private PerformanceActivity mPerformanceActivity;

    /**
     * Subscription handle kept so onDestroy can dispose the bus listener.
     */
    private Disposable mDisposable;

    @Override
    protected void autoRequest() {
        // Needs onAttach to have stored the activity first; uses the activity's current year,
        // month and day.
        PerfomaceDateEvent data = mPerformanceActivity.getPerformanceData();
        mPresenter.getData(data.year, data.month, data.day);
    }

    @Override
    public void getDataSuccess(List<SaleDataBean> list) {
        // A null result leaves the rows already shown; an empty list clears them.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        RxBus.getDefault().toObservable(PerfomaceDateEvent.class).subscribe(new RxBusSubscriber<PerfomaceDateEvent>() {
            @Override
            protected void event(PerfomaceDateEvent event) {
                // Every fragment subscribed to the bus gets the event, so only the visible one
                // requests data.
                if(getUserVisibleHint()){
                    mPresenter.getData(event.year, event.month, event.day);
                }
            }

            @Override
            protected void subscribe(Disposable disposable) {
                mDisposable = disposable;
            }
        });
        mRcSaleData.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SaleDataAdapter(mList);
        mRcSaleData.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_performancever;
    }

    @Override
    public PerformaceVerPresenter initPresenter() {
        return new PerformaceVerPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a PerformanceActivity.
        mPerformanceActivity = (PerformanceActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtil.disposable(mDisposable);
    }
}
