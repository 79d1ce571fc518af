/*
 * Connects GoodsMoneyDetailActivity's two view fields to views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.youxms.R;

public class GoodsMoneyDetailActivity_ViewBinding implements Unbinder {
  private GoodsMoneyDetailActivity target;

  @UiThread
  public GoodsMoneyDetailActivity_ViewBinding(GoodsMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMoneyDetailActivity_ViewBinding(GoodsMoneyDetailActivity target, View source) {
    this.target = target;

    // Required lookup: it fails with a message naming the field if the id is missing or the view
    // has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.rv_goods_money, "field 'mRvGoodsMoney'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMoneyDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvGoodsMoney = null;
  }
}
