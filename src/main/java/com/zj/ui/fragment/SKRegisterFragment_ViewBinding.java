/*
 * Connects SKRegisterFragment to its inflated layout. The constructor looks up each required view
 * by id and writes it into the fragment's field, then sends clicks on the code button and the type
 * row to the fragment's onClick. unbind undoes this and may run only once per binding.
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

public class SKRegisterFragment_ViewBinding implements Unbinder {
  private SKRegisterFragment target;

  private View view2131231053;

  private View view2131231283;

  @UiThread
  public SKRegisterFragment_ViewBinding(final SKRegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted text names the field in that error.
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The code button is both a bound field and a click target, so it is found once, then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvCode'", TextView.class);
    view2131231283 = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131231053 = view;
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
    SKRegisterFragment target = this.target;
    // A second call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNo = null;
    target.mTvType = null;
    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
