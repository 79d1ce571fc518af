/*
 * Connects the personal-certificate upload screen's views to YouUpImagePersonalActivity and undoes
 * that link later. The constructor looks up thirteen views by id and stores each in a field of the
 * activity. Seven of those views also get a click listener, and every listener forwards the click
 * to the activity's single onViewClicked method. unbind() clears all thirteen activity fields and
 * detaches the seven listeners. It may run only once per binding, and the activity's fields must
 * not be used after it runs.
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

import com.zj.youxms.R;

public class YouUpImagePersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as already cleared.
   */
  private YouUpImagePersonalActivity target;

  /**
   * The seven clickable views are kept here as well as in the activity, so that unbind() can still
   * detach their listeners after it has nulled the activity's fields.
   */
  private View tvNextView;
  private View ivPreviewHandFrontCardView;
  private View tvHandFrontCardFrontBgView;
  private View ivPreviewHandTailsCardView;
  private View tvHandTailsCardFrontBgView;
  private View ivPreviewHandCardView;
  private View tvHandCardFrontBgView;

  @UiThread
  public YouUpImagePersonalActivity_ViewBinding(YouUpImagePersonalActivity target) {
    // Searches for ids from the window's decor view, so it must run after the activity has set its
    // content view, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouUpImagePersonalActivity_ViewBinding(final YouUpImagePersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and the message includes
    // this description, so a layout lacking the id fails at bind time rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, which keeps the field's declared type
    // honest.
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a rapid
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, so onViewClicked has to tell the views apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_front_card, "field 'mIvPreviewHandFrontCard' and method 'onViewClicked'");
    target.mIvPreviewHandFrontCard = Utils.castView(view, R.id.iv_preview_hand_front_card, "field 'mIvPreviewHandFrontCard'", ImageView.class);
    ivPreviewHandFrontCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The gary and loading views get no listener, so they appear in unbind's field-clearing list
    // but not in its listener-removal list.
    target.mHandFrontCardGary = Utils.findRequiredView(source, R.id.hand_front_card_gary, "field 'mHandFrontCardGary'");
    target.mTvHandFrontLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_front_loading, "field 'mTvHandFrontLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_front_card_front_bg, "field 'mTvHandFrontCardFrontBg' and method 'onViewClicked'");
    target.mTvHandFrontCardFrontBg = Utils.castView(view, R.id.tv_hand_front_card_front_bg, "field 'mTvHandFrontCardFrontBg'", TextView.class);
    tvHandFrontCardFrontBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tails group repeats the front group's pattern: a clickable preview image, a plain gary
    // view, a loading image and a clickable front-bg text.
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_tails_card, "field 'mIvPreviewHandTailsCard' and method 'onViewClicked'");
    target.mIvPreviewHandTailsCard = Utils.castView(view, R.id.iv_preview_hand_tails_card, "field 'mIvPreviewHandTailsCard'", ImageView.class);
    ivPreviewHandTailsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHandTailsCardGary = Utils.findRequiredView(source, R.id.hand_tails_card_gary, "field 'mHandTailsCardGary'");
    target.mTvHandTailsLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_tails_loading, "field 'mTvHandTailsLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_tails_card_front_bg, "field 'mTvHandTailsCardFrontBg' and method 'onViewClicked'");
    target.mTvHandTailsCardFrontBg = Utils.castView(view, R.id.tv_hand_tails_card_front_bg, "field 'mTvHandTailsCardFrontBg'", TextView.class);
    tvHandTailsCardFrontBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The hand group follows the same four-view pattern.
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard' and method 'onViewClicked'");
    target.mIvPreviewHandCard = Utils.castView(view, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard'", ImageView.class);
    ivPreviewHandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mHandCardGary = Utils.findRequiredView(source, R.id.hand_card_gary, "field 'mHandCardGary'");
    target.mTvHandLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_loading, "field 'mTvHandLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg' and method 'onViewClicked'");
    target.mTvHandCardFrontBg = Utils.castView(view, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg'", TextView.class);
    tvHandCardFrontBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouUpImagePersonalActivity target = this.target;
    // A second unbind() on the same binding throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's views are released, so the binding no longer
    // holds the activity even if a later step throws.
    this.target = null;

    target.mTvNext = null;
    target.mIvPreviewHandFrontCard = null;
    target.mHandFrontCardGary = null;
    target.mTvHandFrontLoading = null;
    target.mTvHandFrontCardFrontBg = null;
    target.mIvPreviewHandTailsCard = null;
    target.mHandTailsCardGary = null;
    target.mTvHandTailsLoading = null;
    target.mTvHandTailsCardFrontBg = null;
    target.mIvPreviewHandCard = null;
    target.mHandCardGary = null;
    target.mTvHandLoading = null;
    target.mTvHandCardFrontBg = null;

    // Removing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the activity does not keep it reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPreviewHandFrontCardView.setOnClickListener(null);
    ivPreviewHandFrontCardView = null;
    tvHandFrontCardFrontBgView.setOnClickListener(null);
    tvHandFrontCardFrontBgView = null;
    ivPreviewHandTailsCardView.setOnClickListener(null);
    ivPreviewHandTailsCardView = null;
    tvHandTailsCardFrontBgView.setOnClickListener(null);
    tvHandTailsCardFrontBgView = null;
    ivPreviewHandCardView.setOnClickListener(null);
    ivPreviewHandCardView = null;
    tvHandCardFrontBgView.setOnClickListener(null);
    tvHandCardFrontBgView = null;
  }
}
