/*
 * Connects FilterActivity's recycler view and two time labels to the layout. It routes clicks on
 * the start-time row, end-time row and submit button to target.onClick. The views are looked up
 * with the Utils.findRequired methods, which fail at bind time when a view is missing, and click
 * handling goes through DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * reverses all of this once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View view2131231050;

  private View view2131231019;

  private View view2131230781;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_starttime, "method 'onClick'");
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_endtime, "method 'onClick'");
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
