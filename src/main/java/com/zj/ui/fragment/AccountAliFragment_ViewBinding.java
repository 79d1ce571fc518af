/*
 * Sets AccountAliFragment's annotated fields to views found in the given root and routes clicks on
 * the get-code text and the commit button to its onClick. The constructor looks up every view as
 * required and typed, so a missing view, or one of another class, fails at bind time. unbind nulls
 * the fields, detaches both listeners, and may run only once.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class AccountAliFragment_ViewBinding implements Unbinder {
  private AccountAliFragment target;

  /**
   * Kept so that unbind can remove the listener set on the get-code view; the next field does the
   * same for the commit button.
   */
  private View view2131231283;

  private View view2131230773;

  @UiThread
  public AccountAliFragment_ViewBinding(final AccountAliFragment target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    // One lookup serves both the field cast and the listener, so the field and the click source
    // are the same view.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetCode'", TextView.class);
    view2131231283 = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_infowithphone, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAliFragment target = this.target;
    // target doubles as the bound flag: it is cleared just below, so a second unbind finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvInfo = null;
    target.mBtnCommit = null;

    // Removing the listeners stops the views from still reaching the fragment through the
    // anonymous click handlers.
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
