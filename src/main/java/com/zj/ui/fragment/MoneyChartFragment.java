/*
 * Draws a line chart of amounts per date, built from the ChartBean carried by each ChartEvent on
 * RxBus. The items become date labels for the X axis, a date-to-amount map, and six Y ticks from 0
 * to 1.1 times the largest amount in a seven-column window. On each touch, when the chart reports
 * a new first visible column, the maximum is recomputed over that window and the Y ticks are
 * rewritten in place. There is no presenter; the only subscription is kept in a field and disposed
 * in onDetach.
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
import com.zj.utils.NumUtil;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.view.ChartView;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyChartFragment extends BaseFragment {

    @BindView(R.id.chart_view)
    ChartView chartView;

    /**
     * Dates in input order; index i is chart column i.
     */
    private List<String> xValue = new ArrayList<>();
    /**
     * Always six tick values, rebuilt by getAxisYLables or overwritten in place by the touch
     * listener.
     */
    private List<Float> yValue = new ArrayList<>();

    private List<ChartBean.ItemsBean> mDatas;
    /**
     * Amount per date label; a repeated date keeps only the last amount.
     */
    private Map<String, Double> value = new HashMap<>();
    /**
     * Largest amount in the current seven-column window; the Y ticks are derived from it.
     */
    private double mMaxMoney;
    private double mInterval;
    private DecimalFormat mFnum;
    /**
     * First visible column at the last rescale; the touch listener rescales only when the chart
     * reports a different one.
     */
    private int mVisibilityFirstPosition;
    private Disposable mDisposable;

    private void getAxisXLables(List<ChartBean.ItemsBean> itemsBeans) {
        if (itemsBeans != null) {
            xValue.clear();
            value.clear();
            for (int i = 0; i < itemsBeans.size(); i++) {
                String date = itemsBeans.get(i).getBatchDateStr();
                String record = itemsBeans.get(i).getPayFee();
                xValue.add(i, date);
                Double a = 0d;
                try {
                    // Double.valueOf throws on null or non-numeric text, and the catch leaves the
                    // amount at 0.
                    a = Double.valueOf(record);
                } catch (Exception e) {

                }

                value.put(date, a);
            }
        }
    }

    /**
     * Y轴坐标
     */
    private void getAxisYLables() {
        // For example, a max of 1000 gives an interval of 220 and ticks 0, 220, 440, 660, 880,
        // 1100.
        mInterval = (mMaxMoney * 1.1) / 5;
        yValue.clear();
        for (int i = 0; i < 6; i++) {
            // Small ranges get fixed ticks of 0, 0.2 up to 1.0; a max of 0 gives an interval of 0
            // and lands here.
            if (mInterval <= 0.2) {
                yValue.add(i * 0.2f);
            } else {
                // "##0" rounds to whole numbers: a max of 103 gives an interval of 22.66 and ticks
                // 0, 23, 45, 68, 91, 113.
                String string = mFnum.format(mInterval * i);
                yValue.add(Float.valueOf(string));

            }
        }
    }

    public double getMaxMoney() {
        mMaxMoney = 0d;
        // Only the first seven points, the first visible window, set the maximum. A
        // non-numeric amount counts as 0, as on the X axis.
        if (mDatas.size() < 8) {
            for (int i = 0; i < mDatas.size(); i++) {
                Double record = NumUtil.string2Double(mDatas.get(i).getPayFee());
                if (record > mMaxMoney) {
                    mMaxMoney = record;
                }
            }
        } else {
            for (int i = 0; i < 7; i++) {
                Float record = (float) NumUtil.string2Double(mDatas.get(i).getPayFee());
                if (record > mMaxMoney) {
                    mMaxMoney = record;
                }
            }
        }


        return mMaxMoney;
    }


    public void initLineChart(List<ChartBean.ItemsBean> items) {

        mDatas = items;
        // Order matters: getAxisYLables reads mMaxMoney, and the touch listener reads the value
        // map that getAxisXLables fills.
        getMaxMoney();
        getAxisXLables(mDatas);
        getAxisYLables();
        chartView.setValue(value, xValue, yValue, true, 1);

        // A listener is set on every event and replaces the previous one.
        chartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                if (mVisibilityFirstPosition != chartView.getFirstPosition()) {

                    double maxValueTemp = 0d;
                    mVisibilityFirstPosition = chartView.getFirstPosition();

                    int end = 7;

                    // Near the end the window is shorter; with 10 columns and first column 5, end
                    // is 5, covering columns 5 to 9.
                    if ((mVisibilityFirstPosition + 7) > xValue.size()) {
                        end = xValue.size() - mVisibilityFirstPosition;
                    }


                    for (int i = 0; i < end; i++) {
                        Log.d("app", "mVisibilityFirstPosition=" + mVisibilityFirstPosition);
                        // Each visible date is looked up in the value map filled by
                        // getAxisXLables.
                        double colPerVal = value.get(xValue.get(mVisibilityFirstPosition + i));
                        if (maxValueTemp < colPerVal) {
                            maxValueTemp = colPerVal;
                        }
                    }

                    // The axis is redrawn only when the window's maximum differs from the current
                    // one.
                    if (maxValueTemp != mMaxMoney) {


                        Log.d("app", "maxValueTemp=" + maxValueTemp);
                        mMaxMoney = maxValueTemp;

                        mInterval = (mMaxMoney * 1.1) / 5;

                        // Same tick rule as getAxisYLables, but it writes into the existing six
                        // slots.
                        for (int i = 0; i < 6; i++) {
                            if (mInterval > 0.2) {
                                String string = mFnum.format(mInterval * i);
                                yValue.set(i, Float.valueOf(string));
                            } else {
                                yValue.set(i, i * 0.2f);
                            }
                        }

                        chartView.setValue(value, xValue, yValue, false, 1);


                    }


                }

                // Returning false leaves the touch for the chart view itself, so it can still
                // scroll.
                return false;
            }
        });

    }

    @Override
    public void initViews() {


        mVisibilityFirstPosition = 0;
        // Formats the tick values as whole numbers.
        mFnum = new DecimalFormat("##0");

        RxBus.getDefault().toObservable(ChartEvent.class).subscribe(new RxBusSubscriber<ChartEvent>() {
            @Override
            protected void event(ChartEvent event) {
                initLineChart(event.chartBean);
            }

            @Override
            protected void subscribe(Disposable disposable) {
                // The disposable is kept here, not passed to addDisposable, and is disposed in
                // onDetach.
                mDisposable = disposable;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_chart;
    }

    @Override
    public BasePresenter initPresenter() {
        // This chart needs no presenter.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxUtil.disposable(mDisposable);
    }
}
