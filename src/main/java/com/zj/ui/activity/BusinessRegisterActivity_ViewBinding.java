/*
 * Fills BusinessRegisterActivity's two input fields, the tv_code view and the commit button.
 * Clicks on tv_code and the commit button both go to the single onViewClicked(View), which
 * switches on the view id. Both clickable views are kept so unbind can detach their listeners
 * after the activity fields are nulled.
 */
package com.zj.ui.activity;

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

public class BusinessRegisterActivity_ViewBinding implements Unbinder {
  private BusinessRegisterActivity target;

  private View tvCodeView;
  private View btnCommitView;

  @UiThread
  public BusinessRegisterActivity_ViewBinding(BusinessRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessRegisterActivity_ViewBinding(final BusinessRegisterActivity target, View source) {
    this.target = target;

    // The two input fields are only looked up; no listener is attached to them here.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can tell tv_code from btn_commit by
        // its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which limits
    // repeated commit calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRegisterActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mBtnCommit = null;

    // Both listeners are detached so the views no longer hold the anonymous listeners that point
    // at the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
