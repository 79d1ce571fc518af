/*
 * Fills ScanRecordActivity's refresh layout and list fields from views under a root view, and
 * unbind nulls them again. There are no click handlers. unbind clears its own target first, so
 * calling it a second time throws IllegalStateException.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.youxms.R;

public class ScanRecordActivity_ViewBinding implements Unbinder {
  private ScanRecordActivity target;

  @UiThread
  public ScanRecordActivity_ViewBinding(ScanRecordActivity target) {
    // Defaults the root to the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanRecordActivity_ViewBinding(ScanRecordActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanRecordActivity target = this.target;
    // One-shot: target is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
