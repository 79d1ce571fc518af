/*
 * Binds LisenceActivity's views. The constructor finds each required view by id in the given root,
 * which defaults to the window's decor view, and casts it into the activity's field. Taps on
 * tv_next and bt_upload_image are routed to onViewClicked through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class LisenceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private LisenceActivity target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View tvNextView;
  private View btUploadView;

  @UiThread
  public LisenceActivity_ViewBinding(LisenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LisenceActivity_ViewBinding(final LisenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores taps that follow too closely, so a rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'mRvUploadImage'", RecyclerView.class);
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    target.mTvUpImageNum = Utils.findRequiredViewAsType(source, R.id.tv_up_image_num, "field 'mTvUpImageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_image, "field 'mBtUploadImage' and method 'onViewClicked'");
    target.mBtUploadImage = Utils.castView(view, R.id.bt_upload_image, "field 'mBtUploadImage'", TextView.class);
    btUploadView = view;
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
    LisenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mRvUploadImage = null;
    target.mLlImage = null;
    target.mTvUpImageNum = null;
    target.mBtUploadImage = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
