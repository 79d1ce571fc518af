/*
 * Connects GoodsMoneyActivity's balance text view to the layout and routes clicks on the detail
 * and account-title views to target.onClick. The required lookups fail at bind time if a view is
 * missing, and the debouncing listeners drop rapid repeat clicks. unbind clears the field and both
 * listeners and can run only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class GoodsMoneyActivity_ViewBinding implements Unbinder {
  private GoodsMoneyActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View view2131231274;

  private View view2131231232;

  @UiThread
  public GoodsMoneyActivity_ViewBinding(GoodsMoneyActivity target) {
    // Uses the activity's window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMoneyActivity_ViewBinding(final GoodsMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'mTvGoodsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    view2131231274 = view;
    // Both click listeners call the same onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_title, "method 'onClick'");
    view2131231232 = view;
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
    GoodsMoneyActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsMoney = null;

    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
