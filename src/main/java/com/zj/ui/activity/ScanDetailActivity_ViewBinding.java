/*
 * Connects ScanDetailActivity's four display fields to views in its layout and sends clicks on the
 * normal row, the fast row and the bind button to the activity's onClick(View), which tells them
 * apart by id. Each clickable view is also held here so unbind can remove its listener; unbind
 * nulls the activity fields, detaches all three listeners and may run only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ScanDetailActivity_ViewBinding implements Unbinder {
  private ScanDetailActivity target;

  /**
   * These three fields hold the clickable views, in the order the constructor binds them, for
   * listener removal in unbind.
   */
  private View view2131231039;

  private View view2131231021;

  private View view2131231255;

  @UiThread
  public ScanDetailActivity_ViewBinding(ScanDetailActivity target) {
    // With no root given, lookups search the window's decor view, which needs the content layout
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDetailActivity_ViewBinding(final ScanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvCode'", TextView.class);
    target.mIvNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'mIvNormal'", ImageView.class);
    target.mIvFast = Utils.findRequiredViewAsType(source, R.id.iv_fast, "field 'mIvFast'", ImageView.class);
    // The rows and the button have no field in the activity; they are looked up only to attach
    // click handlers.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClick'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on getId can choose the
        // branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fast, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    view2131231255 = view;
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
    ScanDetailActivity target = this.target;
    // target is nulled first, so a second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCode = null;
    target.mIvNormal = null;
    target.mIvFast = null;

    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
