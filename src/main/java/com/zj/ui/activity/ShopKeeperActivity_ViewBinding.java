/*
 * Gives each of ShopKeeperActivity's ll_into, ll_list and ll_info views a debouncing click
 * listener that calls its onClick, and keeps those views so unbind can detach the listeners. No
 * fields are injected into the activity, because it declares none.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ShopKeeperActivity_ViewBinding implements Unbinder {
  private ShopKeeperActivity target;

  private View view2131231028;

  private View view2131231033;

  private View view2131231027;

  @UiThread
  public ShopKeeperActivity_ViewBinding(ShopKeeperActivity target) {
    // All three views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopKeeperActivity_ViewBinding(final ShopKeeperActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call fails at once if its id is not in the view tree, and the message
    // names onClick.
    view = Utils.findRequiredView(source, R.id.ll_into, "method 'onClick'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list, "method 'onClick'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopKeeperActivity target = this.target;
    // Clearing target before the listeners are detached lets a repeated unbind be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references back to the activity.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
  }
}
