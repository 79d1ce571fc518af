/*
 * Binds ShopType1Activity's title TextView and RecyclerView from its layout, and nulls them again
 * on unbind.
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

/**
 * Binds the annotated views of ShopType1Activity.
 */
public class ShopType1Activity_ViewBinding implements Unbinder {
  private ShopType1Activity target;

  @UiThread
  public ShopType1Activity_ViewBinding(ShopType1Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopType1Activity_ViewBinding(ShopType1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or has the wrong view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopType1Activity target = this.target;
    // A second unbind throws; target is cleared first, so this binding holds no reference
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
  }
}
