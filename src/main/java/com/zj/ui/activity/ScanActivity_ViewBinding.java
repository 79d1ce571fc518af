/*
 * Wires a ScanActivity to its layout: the constructor finds the toolbar, the next label and the
 * light icon under a root view, stores them in the activity's fields, and sends clicks on the
 * light icon to the activity's no-argument onClick. unbind undoes all of this exactly once,
 * nulling the fields and detaching the listener.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Keeps the light icon after the activity's field is nulled, so unbind can still remove its
   * click listener.
   */
  private View view2131230967;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // With no root given, lookups search the activity window's decor view, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onClick'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    view2131230967 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Nulling target before clearing anything makes unbind one-shot: a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNext = null;
    target.mIvLight = null;

    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
