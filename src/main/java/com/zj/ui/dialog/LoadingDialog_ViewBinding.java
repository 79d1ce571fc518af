/*
 * Fills LoadingDialog's mIvLoading from a view hierarchy and clears it again on unbind; the
 * one-argument constructor uses the dialog window's decor view as that hierarchy, so the content
 * view must already be set.
 */
package com.zj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Searches the whole window, which is what binding a Dialog directly needs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if the hierarchy has no view with this id or that view is not an ImageView.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
  }
}
