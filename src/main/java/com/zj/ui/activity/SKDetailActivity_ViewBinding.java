/*
 * Looks up the detail screen's nine text views and one recycler view inside a root view and stores
 * them in the activity's fields, then clears those same fields on unbind. The one-argument
 * constructor uses the window's decor view as that root. Unbind works once, because it nulls
 * target first and a second call then throws.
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

public class SKDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Null afterwards means the bindings are cleared.
   */
  private SKDetailActivity target;

  @UiThread
  public SKDetailActivity_ViewBinding(SKDetailActivity target) {
    // Searches the whole window decor view, so this must run after the activity's content view is
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKDetailActivity_ViewBinding(SKDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvSettleAccount = Utils.findRequiredViewAsType(source, R.id.tv_settleaccount, "field 'mTvSettleAccount'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bankcardname, "field 'mTvBankCardName'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'mTvBankName'", TextView.class);
    target.mTvBankBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bankbranchname, "field 'mTvBankBranchName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call hits the check below and throws instead of passing silently.
    SKDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvType = null;
    target.mTvManage = null;
    target.mTvEmail = null;
    target.mTvSettleAccount = null;
    target.mTvAccount = null;
    target.mTvBankCardName = null;
    target.mTvBankName = null;
    target.mTvBankBranchName = null;
    target.mRecyclerView = null;
  }
}
