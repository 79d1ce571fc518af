/*
 * Connects UpVersionActivity's view fields to views in its layout by id and sends taps on its two
 * buttons to onViewClicked. The constructor must run after the layout is inflated, since each
 * lookup is required and fails when its id is missing; unbind clears every field and listener and
 * may be called only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class UpVersionActivity_ViewBinding implements Unbinder {
  private UpVersionActivity target;

  /**
   * The two button views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View tvVersionButView;

  private View tvVersionMiniView;

  @UiThread
  public UpVersionActivity_ViewBinding(UpVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpVersionActivity_ViewBinding(final UpVersionActivity target, View source) {
    this.target = target;

    View view;
    target.mIvVersionImage = Utils.findRequiredViewAsType(source, R.id.iv_version_image, "field 'mIvVersionImage'", ImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version_but, "field 'mTvVersionBut' and method 'onViewClicked'");
    target.mTvVersionBut = Utils.castView(view, R.id.tv_version_but, "field 'mTvVersionBut'", TextView.class);
    tvVersionButView = view;
    // Both buttons call the same method with the tapped view, which onViewClicked tells apart by
    // id; the debouncing listener ignores a repeat tap before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_mini, "field 'mTvVersionMini' and method 'onViewClicked'");
    target.mTvVersionMini = Utils.castView(view, R.id.tv_version_mini, "field 'mTvVersionMini'", TextView.class);
    tvVersionMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMini = Utils.findRequiredViewAsType(source, R.id.ll_mini, "field 'mLlMini'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpVersionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVersionImage = null;
    target.mTvVersion = null;
    target.mTvVersionBut = null;
    target.mTvVersionMini = null;
    target.mLlMini = null;

    tvVersionButView.setOnClickListener(null);
    tvVersionButView = null;
    tvVersionMiniView.setOnClickListener(null);
    tvVersionMiniView = null;
  }
}
