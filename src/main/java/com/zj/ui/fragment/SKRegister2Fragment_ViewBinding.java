/*
 * Binds the phone and code EditTexts and the get-code label of SKRegister2Fragment and routes taps
 * on that label to its onClick through a DebouncingOnClickListener. unbind reverses this and
 * throws if it is called a second time.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class SKRegister2Fragment_ViewBinding implements Unbinder {
  private SKRegister2Fragment target;

  /**
   * The get-code label, kept only so unbind can remove its click listener.
   */
  private View view2131231283;

  @UiThread
  public SKRegister2Fragment_ViewBinding(final SKRegister2Fragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvCode'", TextView.class);
    view2131231283 = view;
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
    SKRegister2Fragment target = this.target;
    // target is cleared before the fields, so a second call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;

    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
