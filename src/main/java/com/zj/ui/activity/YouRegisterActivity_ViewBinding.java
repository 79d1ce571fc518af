/*
 * Connects YouRegisterActivity to its layout. It looks up the two input fields, the code label and
 * the commit button, and stores them in the activity's fields. Clicks on the label and on the
 * button are routed to onViewClicked. The label and button views are also kept here so that unbind
 * can detach their listeners and clear every reference.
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

public class YouRegisterActivity_ViewBinding implements Unbinder {
  private YouRegisterActivity target;

  private View view2131231266;

  private View view2131230773;

  @UiThread
  public YouRegisterActivity_ViewBinding(YouRegisterActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouRegisterActivity_ViewBinding(final YouRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or that has the wrong type, throws with the field name in the
    // message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131231266 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouRegisterActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mBtnCommit = null;

    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
