/*
 * Binds SftAuthTypeActivity's micro card field and routes taps on its three next buttons to the
 * activity's onClick. The buttons are kept only in this object's fields, not on the activity, so
 * that unbind can detach their listeners. unbind clears the card field and those listeners, and
 * may run only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class SftAuthTypeActivity_ViewBinding implements Unbinder {
  private SftAuthTypeActivity target;

  /**
   * Held solely for unbind; the activity has no fields for these buttons.
   */
  private View microView;
  private View personView;
  private View businessView;

  @UiThread
  public SftAuthTypeActivity_ViewBinding(SftAuthTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SftAuthTypeActivity_ViewBinding(final SftAuthTypeActivity target, View source) {
    this.target = target;

    target.mCvMicro = Utils.findRequiredViewAsType(source, R.id.cv_micro, "field 'mCvMicro'", CardView.class);
    View view;
    // A view found only for its click method needs no cast, but a missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_next_micro, "method 'onClick'");
    microView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_person, "method 'onClick'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_business, "method 'onClick'");
    businessView = view;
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
    // Clearing target first makes a repeat call throw. Removing the listeners keeps views that
    // outlive the activity from reaching the activity they captured.
    SftAuthTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvMicro = null;

    microView.setOnClickListener(null);
    microView = null;
    personView.setOnClickListener(null);
    personView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
