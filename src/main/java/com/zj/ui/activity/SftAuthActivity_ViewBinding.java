/*
 * Binds SftAuthActivity's header container and pager fields from its view tree and clears them
 * again on unbind.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.widgets.UnScrollViewPager;
import com.zj.youxms.R;

public class SftAuthActivity_ViewBinding implements Unbinder {
  private SftAuthActivity target;

  @UiThread
  public SftAuthActivity_ViewBinding(SftAuthActivity target) {
    // Searches the whole window, so both ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SftAuthActivity_ViewBinding(SftAuthActivity target, View source) {
    this.target = target;

    target.mFlHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mFlHead'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", UnScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. The header tiles are not handled here
    // because the activity looks them up itself.
    SftAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlHead = null;
    target.mViewPager = null;
  }
}
