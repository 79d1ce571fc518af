/*
 * Connects YouUpImageActivity to its layout. The constructor finds the next button, the image
 * grid, the image container and the counter text by id, stores them in the activity fields, and
 * makes both buttons forward clicks to onViewClicked. unbind nulls those fields, removes both
 * listeners and throws if it is called a second time.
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

public class YouUpImageActivity_ViewBinding implements Unbinder {
  private YouUpImageActivity target;

  /**
   * These views are kept so unbind can later detach the listeners set here.
   */
  private View tvNextListenerView;
  private View uploadImageListenerView;

  @UiThread
  public YouUpImageActivity_ViewBinding(YouUpImageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouUpImageActivity_ViewBinding(final YouUpImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_next view throws at once. The quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextListenerView = view;
    // Debouncing means quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are only stored; they get no listener.
    target.mRvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'mRvUploadImage'", RecyclerView.class);
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    target.mTvUpImageNum = Utils.findRequiredViewAsType(source, R.id.tv_up_image_num, "field 'mTvUpImageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_image, "field 'mBtUploadImage' and method 'onViewClicked'");
    target.mBtUploadImage = Utils.castView(view, R.id.bt_upload_image, "field 'mBtUploadImage'", TextView.class);
    uploadImageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouUpImageActivity target = this.target;
    // target is cleared first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mRvUploadImage = null;
    target.mLlImage = null;
    target.mTvUpImageNum = null;
    target.mBtUploadImage = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // classes.
    tvNextListenerView.setOnClickListener(null);
    tvNextListenerView = null;
    uploadImageListenerView.setOnClickListener(null);
    uploadImageListenerView = null;
  }
}
