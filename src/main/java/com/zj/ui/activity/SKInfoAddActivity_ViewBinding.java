/*
 * Fills the list screen's recycler view, search view and refresh layout fields from a root view,
 * and nulls them again on unbind. Unbind can run only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.youxms.R;

public class SKInfoAddActivity_ViewBinding implements Unbinder {
  private SKInfoAddActivity target;

  @UiThread
  public SKInfoAddActivity_ViewBinding(SKInfoAddActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKInfoAddActivity_ViewBinding(SKInfoAddActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has the wrong type, naming the field in the message.
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKInfoAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessage = null;
    target.mIvSearch = null;
    target.mRefresh = null;
  }
}
