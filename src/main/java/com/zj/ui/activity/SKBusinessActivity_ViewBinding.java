/*
 * Binds SKBusinessActivity's views to its fields and routes clicks on tv_next to onClick. unbind
 * reverses both steps.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.youxms.R;

public class SKBusinessActivity_ViewBinding implements Unbinder {
  private SKBusinessActivity target;

  private View tvNextView;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public SKBusinessActivity_ViewBinding(SKBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKBusinessActivity_ViewBinding(final SKBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Kept so unbind can remove the listener attached below.
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks, so the filter screen is not started twice
    // by a double tap.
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
    SKBusinessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMember = null;
    target.mIvSearch = null;
    target.mRefresh = null;
    target.mTvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
