/*
 * Binds SplashAdvertActivity's advert image, GIF view, timer label, video view and a plain view,
 * and routes clicks on five views, including the rl_splash_timer container that has no field, to
 * onViewClicked. Each clickable view is kept in its own field so unbind can detach its listener;
 * unbind clears the activity's fields, then the listeners, and throws IllegalStateException on a
 * second call.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.FixedTextureVideoView;
import com.zj.youxms.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashAdvertActivity_ViewBinding implements Unbinder {
  private SplashAdvertActivity target;

  private View ivAdvertView;
  private View gifPhotoView;
  private View tvSplashTimerView;
  private View videoView;
  private View rlSplashTimerView;

  @UiThread
  public SplashAdvertActivity_ViewBinding(SplashAdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdvertActivity_ViewBinding(final SplashAdvertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then fails if the view is not an
    // ImageView; the quoted text names the field and method in those messages.
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'mIvAdvert' and method 'onViewClicked'");
    target.mIvAdvert = Utils.castView(view, R.id.iv_advert, "field 'mIvAdvert'", ImageView.class);
    ivAdvertView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_photo_view, "field 'mGifGroup' and method 'onViewClicked'");
    target.mGifGroup = Utils.castView(view, R.id.gif_photo_view, "field 'mGifGroup'", GifImageView.class);
    gifPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splash_timer, "field 'mTvSplashTimer' and method 'onViewClicked'");
    target.mTvSplashTimer = Utils.castView(view, R.id.tv_splash_timer, "field 'mTvSplashTimer'", TextView.class);
    tvSplashTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'mVideo' and method 'onViewClicked'");
    target.mVideo = Utils.castView(view, R.id.video, "field 'mVideo'", FixedTextureVideoView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is bound as a field only and gets no click listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // rl_splash_timer gets a click listener but no field, so only the reference kept here lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.rl_splash_timer, "method 'onViewClicked'");
    rlSplashTimerView = view;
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
    SplashAdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvert = null;
    target.mGifGroup = null;
    target.mTvSplashTimer = null;
    target.mVideo = null;
    target.view = null;

    // Listeners are removed so the retained views can no longer call into the unbound activity.
    ivAdvertView.setOnClickListener(null);
    ivAdvertView = null;
    gifPhotoView.setOnClickListener(null);
    gifPhotoView = null;
    tvSplashTimerView.setOnClickListener(null);
    tvSplashTimerView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    rlSplashTimerView.setOnClickListener(null);
    rlSplashTimerView = null;
  }
}
