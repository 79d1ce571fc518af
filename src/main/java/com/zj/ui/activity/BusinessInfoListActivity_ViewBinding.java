/*
 * Fills BusinessInfoListActivity's three annotated view fields from a layout and clears them again
 * on unbind. The one-argument constructor searches from the activity window's decor view.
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

public class BusinessInfoListActivity_ViewBinding implements Unbinder {
  private BusinessInfoListActivity target;

  @UiThread
  public BusinessInfoListActivity_ViewBinding(BusinessInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoListActivity_ViewBinding(BusinessInfoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessage = null;
    target.mIvSearch = null;
    target.mRefresh = null;
  }
}
