/*
 * Connects LoadingActivity's fields to views found by id under a root view. Clicks on the advert
 * image, the GIF view and the skip container go to onViewClicked through debouncing listeners. The
 * single-argument constructor uses the window's decor view as the root. unbind clears every field
 * and listener, and a second call throws IllegalStateException.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.FixedTextureVideoView;
import com.zj.youxms.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as released.
   */
  private LoadingActivity target;

  /**
   * Views that were given click listeners, kept so unbind can detach them.
   */
  private View view2131230934;

  private View view2131230910;

  private View view2131231136;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'mIvAdvert' and method 'onViewClicked'");
    target.mIvAdvert = Utils.castView(view, R.id.iv_advert, "field 'mIvAdvert'", ImageView.class);
    view2131230934 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not start navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_photo_view, "field 'mGifGroup' and method 'onViewClicked'");
    target.mGifGroup = Utils.castView(view, R.id.gif_photo_view, "field 'mGifGroup'", GifImageView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views are bound without listeners.
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_splash_timer, "field 'mTvSkip'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", FixedTextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.rl_splash_timer, "field 'mRlSkip' and method 'onViewClicked'");
    target.mRlSkip = Utils.castView(view, R.id.rl_splash_timer, "field 'mRlSkip'", RelativeLayout.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvert = null;
    target.mGifGroup = null;
    target.mTvSkip = null;
    target.mVideoView = null;
    target.mRlSkip = null;
    target.view = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}
