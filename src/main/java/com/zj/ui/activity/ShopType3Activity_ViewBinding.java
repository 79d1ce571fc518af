/*
 * Binds ShopType3Activity's two title TextViews and its RecyclerView to views found under a root
 * view, by default the window's decor view, and unbind clears those fields again. A second unbind
 * throws IllegalStateException.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ShopType3Activity_ViewBinding implements Unbinder {
  private ShopType3Activity target;

  @UiThread
  public ShopType3Activity_ViewBinding(ShopType3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopType3Activity_ViewBinding(ShopType3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopType3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mTvTitle2 = null;
  }
}
