/*
 * Binds the views of a YouBusinessActivity layout into its fields, wires one click handler, and
 * releases both on unbind. The constructor looks up four required views by id under a root view
 * and keeps the tv_next view so its listener can be cleared later. Clicks on it go to
 * target.onClick(). unbind() may run only once; a second call throws because target is already
 * null.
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

public class YouBusinessActivity_ViewBinding implements Unbinder {
  private YouBusinessActivity target;

  private View tvNextView;

  @UiThread
  public YouBusinessActivity_ViewBinding(YouBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouBusinessActivity_ViewBinding(final YouBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // A required lookup, so a layout without tv_next fails here at bind time instead of later in
    // use.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMember = null;
    target.mIvSearch = null;
    target.mRefresh = null;
    target.mTvNext = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
