/*
 * Binds the onboarding screen's toolbar, next button, tab layout and pager into the activity and
 * routes next-button clicks to its onClick, undoing both on unbind. The next button is the only
 * view given a listener, so that view is kept in order to remove the listener later.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.UnScrollViewPager;
import com.zj.youxms.R;

public class SKIntoActivity_ViewBinding implements Unbinder {
  private SKIntoActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131231326;

  @UiThread
  public SKIntoActivity_ViewBinding(SKIntoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKIntoActivity_ViewBinding(final SKIntoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Found as a plain View first, so one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131231326 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a burst of taps on next yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", UnScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKIntoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNext = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removes the click listener so the button no longer refers back to the activity.
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
