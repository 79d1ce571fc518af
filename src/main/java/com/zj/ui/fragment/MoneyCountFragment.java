/*
 * Draws a chart of trade counts per date that is fed through the RxBus: each ChartEvent carries a
 * list of items, and initLineChart turns them into x labels, a date-to-count map and six y-axis
 * ticks, then hands all three to the ChartView. The y ticks come from mMaxCount, so getMaxCount
 * must run before getAxisYLables. A touch listener watches the chart's first visible position and,
 * when it moves, recomputes the largest count in the seven visible items and rewrites the ticks in
 * place. The bus subscription is stored on subscribe and disposed in onDetach.
 */
package com.zj.ui.fragment;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.zj.base.BaseFragment;
import com.zj.base.BasePresenter;
import com.zj.model.bean.ChartBean;
import com.zj.model.event.ChartEvent;
import com.zj.model.http.RxUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.ChartView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyCountFragment extends BaseFragment {
    @BindView(R.id.chart_view)
    ChartView chartView;
    private Disposable mDisposable;
    private List<String> xValue = new ArrayList<>();
    /**
     * Counts keyed by date string, so two items with the same date keep only the later count while
     * xValue still lists both.
     */
    private Map<String,Double> value = new HashMap<>();
    /**
     * Always holds six ticks after getAxisYLables; the touch listener relies on that size when it
     * calls set by index.
     */
    private List<Float> yValue = new ArrayList<>();
    /**
     * Largest count in the current window of at most seven items; drives the tick step.
     */
    private int mMaxCount;
    private List<ChartBean.ItemsBean> mDatas;
    private DecimalFormat mFnum;
    /**
     * Chart position last used to size the y axis; starts at 0 so the first window needs no
     * recount on touch.
     */
    private int mVisibilityFirstPosition;
    /**
     * One fifth of mMaxCount, kept as a double so a maximum of 5 or less can be told apart from a
     * larger one.
     */
    private double mInterval;

    /**
     * 图标X轴数值
     *
     * @param data
     */
    private void getAxisXLables(List<ChartBean.ItemsBean> data) {
        if (data != null) {
            xValue.clear();
            value.clear();
            for (int i = 0; i < data.size(); i++) {
                String day = data.get(i).getBatchDateStr();
                // The count arrives boxed; a null makes the unboxing on the next assignment throw
                // NullPointerException, which the empty catch absorbs, leaving the value at 0.
                Integer money = data.get(i).getTradeCount();
                double waterFee = 0;
                xValue.add(i, day);
                try {
                    waterFee = money;
                } catch (Exception e) {

                }
                value.put(day, waterFee);
            }
        }
    }

    /**
     * 为图表设置Y轴坐标值
     */
    private void getAxisYLables() {
        // Five steps above zero give six ticks. Example: mMaxCount 23 gives 4.6, rounded up to 5,
        // so the ticks are 0, 5, 10, 15, 20, 25 and the top tick is at least the maximum.
        mInterval = mMaxCount/5d;
        int mYInterval = BigDecimal.valueOf(mInterval).setScale(0, BigDecimal.ROUND_UP).intValue();
        yValue.clear();
        for (int i = 0; i < 6; i++) {
            // With a maximum of 5 or less the step would be 1 or smaller, so the axis falls back
            // to the fixed ticks 0 through 5.
            if (mInterval <= 1){
                yValue.add((float) i);
            }else {
                mFnum.format(i * mInterval);
                yValue.add(0 + i * mYInterval+0f);
            }
        }
    }

    //得到一周数据的最大值
    public int getMaxCount() {
        mMaxCount = 0;
        // Only the first seven items are scanned, matching the seven-item window the touch
        // listener uses; an empty list leaves the maximum at 0.
        if (mDatas.size()<8){
            for (int i = 0; i<mDatas.size(); i++) {
                int count = mDatas.get(i).getTradeCount();
                if (count > mMaxCount) {
                    mMaxCount = count;
                }
            }
        }else {
            for (int i = 0; i < 7; i++) {
                int count = mDatas.get(i).getTradeCount();
                if (count > mMaxCount) {
                    mMaxCount = count;
                }
            }
        }
        return mMaxCount;
    }

    /**
     * Requires chartView to be bound, since it is dereferenced directly.
     */
    public  void initLineChart(List<ChartBean.ItemsBean> data) {
        mDatas = data;
        getMaxCount();
        getAxisXLables(data);
        getAxisYLables();
        // The x labels and the map are filled from the same list, so each label is found as a key
        // when the chart looks up its value.
        chartView.setValue(value, xValue, yValue, true,2);
        chartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only a change in the first visible position triggers a recount, so plain taps
                // and moves within the same window redraw nothing.
                if (mVisibilityFirstPosition != chartView.getFirstPosition()) {
                    mVisibilityFirstPosition = chartView.getFirstPosition();
                    int endCount = 7;
                    // Clamps the window at the end of the data. Example: 10 labels and first
                    // position 5 give endCount 5, covering indexes 5 to 9.
                    if (mVisibilityFirstPosition+7>xValue.size()){
                        endCount = xValue.size()-mVisibilityFirstPosition;
                    }
                    double maxValue = 0;
                    for (int i = 0; i< endCount; i++){
                        Log.d("app","mVisibilityFirstPosition=" +mVisibilityFirstPosition);
                        double tempCount = value.get(xValue.get(mVisibilityFirstPosition+i));
                        maxValue = maxValue<tempCount ? tempCount:maxValue;
                    }
                    int maxValueTemp = (int)maxValue;
                    // The ticks are rebuilt and the chart refreshed only when the window's maximum
                    // differs from the one already shown.
                    if (maxValueTemp != mMaxCount) {
                        Log.d("app", "maxValueTemp=" + maxValue);
                        mMaxCount = maxValueTemp;
                        mInterval = mMaxCount/5d;
                        int mYInterval = BigDecimal.valueOf(mInterval).setScale(0, BigDecimal.ROUND_UP).intValue();
                        for (int i = 0; i < 6; i++) {
                            if (mInterval > 1){
                                yValue.set(i, 0 + i * mYInterval+0f);
                            }else {
                                yValue.set(i, (float) i);
                            }
                        }
                        chartView.setValue(value, xValue, yValue,false,2);
                    }
                }
                // Returning false leaves the touch unconsumed, so the chart still receives it for
                // its own handling.
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        mVisibilityFirstPosition = 0;
        mFnum = new DecimalFormat("##0");
        // Every ChartEvent posted on the bus redraws the chart from that event's data.
        RxBus.getDefault().toObservable(ChartEvent.class).subscribe(new RxBusSubscriber<ChartEvent>() {
            @Override
            protected void event(ChartEvent chartBean) {
                initLineChart(chartBean.chartBean);
            }

            @Override
            protected void subscribe(Disposable disposable) {
                mDisposable = disposable;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing here ends the bus subscription, so later events no longer reach a detached
        // fragment.
        RxUtil.disposable(mDisposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_chart;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
