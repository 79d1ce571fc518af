/*
 * Binds IncomeFragment's SmartRefreshLayout and RecyclerView from the view passed in, and nulls
 * them again on unbind.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.youxms.R;

/**
 * Binds the annotated views of IncomeFragment.
 */
public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    // The caller passes the fragment's view as source; only views under that root can be found.
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or has the wrong view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // A second unbind throws; target is cleared first, so this binding holds no reference
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
