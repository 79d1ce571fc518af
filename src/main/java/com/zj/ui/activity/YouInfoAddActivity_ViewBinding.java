/*
 * Looks up the three required views of a YouInfoAddActivity under a root view, stores them in its
 * fields, and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * the root. A missing id fails during construction, and unbind() throws if called a second time.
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

public class YouInfoAddActivity_ViewBinding implements Unbinder {
  private YouInfoAddActivity target;

  @UiThread
  public YouInfoAddActivity_ViewBinding(YouInfoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouInfoAddActivity_ViewBinding(YouInfoAddActivity target, View source) {
    this.target = target;

    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouInfoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.mRvMessage = null;
    target.mIvSearch = null;
    target.mRefresh = null;
  }
}
