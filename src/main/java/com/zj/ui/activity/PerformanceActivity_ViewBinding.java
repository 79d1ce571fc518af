/*
 * Connects PerformanceActivity's annotated fields to views in its layout and forwards clicks on
 * the year, month and day rows to its onClick through debouncing listeners. unbind clears those
 * fields and detaches the three listeners, and it may be called only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.GradientTabLayout;
import com.zj.youxms.R;

public class PerformanceActivity_ViewBinding implements Unbinder {
  private PerformanceActivity target;

  /**
   * The clicked rows are kept so that unbind can remove their listeners.
   */
  private View view2131231055;

  private View view2131231037;

  private View view2131231018;

  @UiThread
  public PerformanceActivity_ViewBinding(PerformanceActivity target) {
    // With no explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceActivity_ViewBinding(final PerformanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has another
    // type, instead of leaving a null field.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mFlTablayout = Utils.findRequiredViewAsType(source, R.id.fl_tablayout, "field 'mFlTablayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", GradientTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view2131231055 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'onClick'");
    view2131231018 = view;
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
    PerformanceActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.mFlTablayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
  }
}
