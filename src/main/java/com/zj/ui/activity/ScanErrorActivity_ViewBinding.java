/*
 * Fills ScanErrorActivity's icon and info fields from views found under a root view, with no click
 * handling; unbind nulls both fields again. Because unbind clears its own target first, calling it
 * twice throws IllegalStateException instead of running again.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class ScanErrorActivity_ViewBinding implements Unbinder {
  private ScanErrorActivity target;

  @UiThread
  public ScanErrorActivity_ViewBinding(ScanErrorActivity target) {
    // Defaults the root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanErrorActivity_ViewBinding(ScanErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvInfo = null;
  }
}
