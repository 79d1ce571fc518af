/*
 * Fills BusinessListActivity's list, search box, refresh layout and tv_next fields, and sends
 * clicks on tv_next to onViewClicked. The clicked view is kept in tvNextView so unbind can detach
 * its listener after clearing the activity fields.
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

public class BusinessListActivity_ViewBinding implements Unbinder {
  private BusinessListActivity target;

  private View tvNextView;

  @UiThread
  public BusinessListActivity_ViewBinding(BusinessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
    this.target = target;

    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", SearchView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click method. The description names both so a
    // missing view produces a clear message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on tv_next does not start FilterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMember = null;
    target.mIvSearch = null;
    target.mRefresh = null;
    target.mTvNext = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
