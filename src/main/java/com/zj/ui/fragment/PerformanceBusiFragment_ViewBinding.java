/*
 * Wires the performance layout to PerformanceBusiFragment by locating six TextViews by id and
 * storing them in the fragment's fields; lookup fails if any id is missing or has another type.
 * unbind nulls all six fields and throws IllegalStateException if called a second time. No click
 * listeners are set here, so nothing else needs detaching.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class PerformanceBusiFragment_ViewBinding implements Unbinder {
  private PerformanceBusiFragment target;

  @UiThread
  public PerformanceBusiFragment_ViewBinding(PerformanceBusiFragment target, View source) {
    this.target = target;

    // The server, shop and shopkeeper totals each pair with an approved count, giving three pairs
    // of views.
    target.mTvServer = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'mTvServer'", TextView.class);
    target.mTvServerPass = Utils.findRequiredViewAsType(source, R.id.tv_server_pass_num, "field 'mTvServerPass'", TextView.class);
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'mTvBusiness'", TextView.class);
    target.mTvBusinessPass = Utils.findRequiredViewAsType(source, R.id.tv_business_pass_num, "field 'mTvBusinessPass'", TextView.class);
    target.mTvKeeper = Utils.findRequiredViewAsType(source, R.id.tv_shopkeeper_num, "field 'mTvKeeper'", TextView.class);
    target.mTvKeeperPass = Utils.findRequiredViewAsType(source, R.id.tv_shopkeeper_pass_num, "field 'mTvKeeperPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceBusiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvServer = null;
    target.mTvServerPass = null;
    target.mTvBusiness = null;
    target.mTvBusinessPass = null;
    target.mTvKeeper = null;
    target.mTvKeeperPass = null;
  }
}
