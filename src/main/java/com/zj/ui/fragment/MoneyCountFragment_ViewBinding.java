/*
 * Finds the view with id chart_view in the inflated layout, checks that it is a ChartView and
 * stores it in the fragment's chartView field. unbind clears that field again.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.view.ChartView;
import com.zj.youxms.R;

public class MoneyCountFragment_ViewBinding implements Unbinder {
  private MoneyCountFragment target;

  @UiThread
  public MoneyCountFragment_ViewBinding(MoneyCountFragment target, View source) {
    this.target = target;

    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyCountFragment target = this.target;
    // Unbinding twice fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
