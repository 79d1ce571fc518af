/*
 * Binds MentionAccountActivity's recycler view and sends taps on tv_addaccount to its no-argument
 * onClick, which is not told which view was tapped. unbind clears the field and the listener and
 * throws if called a second time.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class MentionAccountActivity_ViewBinding implements Unbinder {
  private MentionAccountActivity target;

  private View addAccountView;

  @UiThread
  public MentionAccountActivity_ViewBinding(MentionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentionAccountActivity_ViewBinding(final MentionAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The activity keeps no field for this view; addAccountView exists only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_addaccount, "method 'onClick'");
    addAccountView = view;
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
    MentionAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addAccountView.setOnClickListener(null);
    addAccountView = null;
  }
}
