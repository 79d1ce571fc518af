/*
 * Binds ResetPwdActivity's fields to its layout and sends clicks on the code label, eye icon and
 * commit button to its onClick through debouncing listeners. Each clicked view is looked up once,
 * then cast into its field and kept for unbind, which nulls every field and detaches the three
 * listeners.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view2131231266;

  private View view2131230948;

  private View view2131230773;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // With no root given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Fields that are not clicked need only the typed lookup, which fails on a missing id or a
    // wrong type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    // The lookup fails if the id is missing, and castView then fails if the view is not a
    // TextView, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onClick'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ResetPwdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPwd = null;
    target.mIvEye = null;
    target.mBtnCommit = null;

    // Removing the listeners keeps the views from calling into the activity after unbind.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
