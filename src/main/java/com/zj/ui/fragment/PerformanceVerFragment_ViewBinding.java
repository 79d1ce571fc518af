/*
 * Binds PerformanceVerFragment's single recycler view from the source layout in the constructor
 * and nulls it in unbind, which may run only once because it clears the held target first.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

/**
 * Binds the annotated views of PerformanceVerFragment.
 */
public class PerformanceVerFragment_ViewBinding implements Unbinder {
  private PerformanceVerFragment target;

  @UiThread
  public PerformanceVerFragment_ViewBinding(PerformanceVerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when this id is absent from source, naming the
    // field in its message.
    target.mRcSaleData = Utils.findRequiredViewAsType(source, R.id.rc_sale_data, "field 'mRcSaleData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceVerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcSaleData = null;
  }
}
