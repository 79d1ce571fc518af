/*
 * Binds SendImageActivity's send button and email field to its layout and routes send-button
 * clicks to the activity's no-argument onClick. The button view is also kept here so unbind can
 * remove its listener after nulling both activity fields; unbind runs once and throws on a second
 * call.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class SendImageActivity_ViewBinding implements Unbinder {
  private SendImageActivity target;

  /**
   * Holds the send button so its listener can be detached in unbind after the activity's field is
   * cleared.
   */
  private View view2131231363;

  @UiThread
  public SendImageActivity_ViewBinding(SendImageActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendImageActivity_ViewBinding(final SendImageActivity target, View source) {
    this.target = target;

    View view;
    // One id serves as both the mBtnSend field and the click target; castView checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.tv_send_email, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.tv_send_email, "field 'mBtnSend'", Button.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the clicked view is dropped.
        target.onClick();
      }
    });
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendImageActivity target = this.target;
    // target is nulled before the fields, making unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSend = null;
    target.mEtEmail = null;

    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
