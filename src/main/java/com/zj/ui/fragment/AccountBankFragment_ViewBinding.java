/*
 * Sets AccountBankFragment's eight annotated fields to views in the given root and sends clicks on
 * the bank text, the get-code text and the commit button to its onClick. Every lookup is required
 * and typed, so a missing view, or one of another class, fails inside the constructor. unbind
 * reverses this: it nulls the fields, clears the three click listeners, and throws if called a
 * second time.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class AccountBankFragment_ViewBinding implements Unbinder {
  private AccountBankFragment target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the fragment's own fields are nulled.
   */
  private View view2131231246;

  private View view2131231283;

  private View view2131230773;

  @UiThread
  public AccountBankFragment_ViewBinding(final AccountBankFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field cast and the listener, so the field and the click source are
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onClick'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    view2131231246 = view;
    // The debouncing listener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBankChild = Utils.findRequiredViewAsType(source, R.id.et_childbank, "field 'mEtBankChild'", EditText.class);
    target.mEtCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'mEtCardnum'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetCode'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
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
    AccountBankFragment target = this.target;
    // this.target is cleared right after this check, which is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBank = null;
    target.mEtBankChild = null;
    target.mEtCardnum = null;
    target.mEtName = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mTvInfo = null;
    target.mBtnCommit = null;

    // Removing the listeners stops the views from still reaching the fragment through the
    // anonymous click handlers.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
