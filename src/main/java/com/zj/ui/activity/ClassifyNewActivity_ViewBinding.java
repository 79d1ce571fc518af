/*
 * Binds the activity's three RecyclerView fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ClassifyNewActivity_ViewBinding implements Unbinder {
  private ClassifyNewActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public ClassifyNewActivity_ViewBinding(ClassifyNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not a RecyclerView, naming the field in
   * the message.
   */
  @UiThread
  public ClassifyNewActivity_ViewBinding(ClassifyNewActivity target, View source) {
    this.target = target;

    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'mRecyclerView3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNewActivity target = this.target;
    // A second unbind throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
  }
}
