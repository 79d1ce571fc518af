/*
 * Connects BindBranchBankActivity's search field and branch list to its layout views. The
 * constructor looks up both required views by id from the decor view or a given root, and unbind
 * clears them once. A second unbind throws instead of silently succeeding.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class BindBranchBankActivity_ViewBinding implements Unbinder {
  private BindBranchBankActivity target;

  @UiThread
  public BindBranchBankActivity_ViewBinding(BindBranchBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBranchBankActivity_ViewBinding(BindBranchBankActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtSearch'", ClearEditText.class);
    target.mRcBranchBank = Utils.findRequiredViewAsType(source, R.id.rc_branch_bank, "field 'mRcBranchBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBranchBankActivity target = this.target;
    // The target is nulled on the first call, so a repeat call is detected here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRcBranchBank = null;
  }
}
