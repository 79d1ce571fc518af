/*
 * Finds the chart_view view in the source layout and assigns it to the fragment's chartView when
 * constructed; unbind clears the field and drops the target.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.view.ChartView;
import com.zj.youxms.R;

public class MoneyChartFragment_ViewBinding implements Unbinder {
  private MoneyChartFragment target;

  @UiThread
  public MoneyChartFragment_ViewBinding(MoneyChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyChartFragment target = this.target;
    // A second unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
