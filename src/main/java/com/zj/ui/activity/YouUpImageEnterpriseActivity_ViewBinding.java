/*
 * Binds an upload screen's views to its activity. Each view is looked up by resource id under a
 * root view and stored, typed, in the activity's fields. Clicks from nine of these views all go to
 * the activity's single onViewClicked method, which must tell them apart by the View it receives.
 * Four card groups repeat one pattern of preview image, grey overlay view, loading image and
 * background text view. The clickable views are also kept in this object's own fields so that
 * unbind, called once after construction, can detach their listeners.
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

public class YouUpImageEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a second unbind is detected.
   */
  private YouUpImageEnterpriseActivity target;

  /**
   * The clickable views are kept here as plain View references, separate from the activity's typed
   * fields, because unbind nulls those fields before it clears the listeners.
   */
  private View viewTvNext;

  private View viewIvPreviewHandFrontCard;

  private View viewTvHandFrontCardFrontBg;

  private View viewIvPreviewHandTailsCard;

  private View viewTvHandTailsCardFrontBg;

  private View viewIvPreviewHandCard;

  private View viewTvHandCardFrontBg;

  private View viewIvPreviewOpenShopCard;

  private View viewTvOpenShopCardBg;

  @UiThread
  public YouUpImageEnterpriseActivity_ViewBinding(YouUpImageEnterpriseActivity target) {
    // The decor view is the root, so the lookup covers the whole window. The activity's content
    // must already be set, or the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouUpImageEnterpriseActivity_ViewBinding(final YouUpImageEnterpriseActivity target,
      View source) {
    // Stored first so that unbind can later reach the activity's fields.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description string, when the id is absent under source. A layout missing any of these ids
    // therefore fails here at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, and the message names the field.
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable,
    // posted to the main thread, has run. That flag is shared by all such listeners, so two quick
    // taps on different views here produce only the first onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first card group starts here: preview image, grey overlay, loading image, then
    // background text, and the other three groups bind in the same order.
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_front_card, "field 'mIvPreviewHandFrontCard' and method 'onViewClicked'");
    target.mIvPreviewHandFrontCard = Utils.castView(view, R.id.iv_preview_hand_front_card, "field 'mIvPreviewHandFrontCard'", ImageView.class);
    viewIvPreviewHandFrontCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The overlay is fetched as a plain View with no cast and no listener. It is therefore not
    // kept in this object's fields, and unbind only nulls the activity's reference to it.
    target.mHandFrontCardGary = Utils.findRequiredView(source, R.id.hand_front_card_gary, "field 'mHandFrontCardGary'");
    // findRequiredViewAsType does the lookup and the cast in one call, for a view that has no
    // click handler.
    target.mTvHandFrontLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_front_loading, "field 'mTvHandFrontLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_front_card_front_bg, "field 'mTvHandFrontCardFrontBg' and method 'onViewClicked'");
    target.mTvHandFrontCardFrontBg = Utils.castView(view, R.id.tv_hand_front_card_front_bg, "field 'mTvHandFrontCardFrontBg'", TextView.class);
    viewTvHandFrontCardFrontBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_tails_card, "field 'mIvPreviewHandTailsCard' and method 'onViewClicked'");
    target.mIvPreviewHandTailsCard = Utils.castView(view, R.id.iv_preview_hand_tails_card, "field 'mIvPreviewHandTailsCard'", ImageView.class);
    viewIvPreviewHandTailsCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHandTailsCardGary = Utils.findRequiredView(source, R.id.hand_tails_card_gary, "field 'mHandTailsCardGary'");
    target.mTvHandTailsLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_tails_loading, "field 'mTvHandTailsLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_tails_card_front_bg, "field 'mTvHandTailsCardFrontBg' and method 'onViewClicked'");
    target.mTvHandTailsCardFrontBg = Utils.castView(view, R.id.tv_hand_tails_card_front_bg, "field 'mTvHandTailsCardFrontBg'", TextView.class);
    viewTvHandTailsCardFrontBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard' and method 'onViewClicked'");
    target.mIvPreviewHandCard = Utils.castView(view, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard'", ImageView.class);
    viewIvPreviewHandCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHandCardGary = Utils.findRequiredView(source, R.id.hand_card_gary, "field 'mHandCardGary'");
    target.mTvHandLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_loading, "field 'mTvHandLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg' and method 'onViewClicked'");
    target.mTvHandCardFrontBg = Utils.castView(view, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg'", TextView.class);
    viewTvHandCardFrontBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The open-shop group uses the same four-view pattern, though its background id lacks the word
    // front.
    view = Utils.findRequiredView(source, R.id.iv_preview_open_shop_card, "field 'mIvPreviewOpenShopCard' and method 'onViewClicked'");
    target.mIvPreviewOpenShopCard = Utils.castView(view, R.id.iv_preview_open_shop_card, "field 'mIvPreviewOpenShopCard'", ImageView.class);
    viewIvPreviewOpenShopCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOpenShopCardGary = Utils.findRequiredView(source, R.id.open_shop_card_gary, "field 'mOpenShopCardGary'");
    target.mTvOpenShopCardLoading = Utils.findRequiredViewAsType(source, R.id.tv_open_shop_card_loading, "field 'mTvOpenShopCardLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_shop_card_bg, "field 'mTvOpenShopCardBg' and method 'onViewClicked'");
    target.mTvOpenShopCardBg = Utils.castView(view, R.id.tv_open_shop_card_bg, "field 'mTvOpenShopCardBg'", TextView.class);
    viewTvOpenShopCardBg = view;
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
    YouUpImageEnterpriseActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the bindings as already
    // released.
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
    target.mIvPreviewOpenShopCard = null;
    target.mOpenShopCardGary = null;
    target.mTvOpenShopCardLoading = null;
    target.mTvOpenShopCardBg = null;

    // Each anonymous listener captures target, so removing it keeps a click on a view that
    // outlives this binding from reaching the activity. The reference is dropped only after its
    // listener is cleared.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvPreviewHandFrontCard.setOnClickListener(null);
    viewIvPreviewHandFrontCard = null;
    viewTvHandFrontCardFrontBg.setOnClickListener(null);
    viewTvHandFrontCardFrontBg = null;
    viewIvPreviewHandTailsCard.setOnClickListener(null);
    viewIvPreviewHandTailsCard = null;
    viewTvHandTailsCardFrontBg.setOnClickListener(null);
    viewTvHandTailsCardFrontBg = null;
    viewIvPreviewHandCard.setOnClickListener(null);
    viewIvPreviewHandCard = null;
    viewTvHandCardFrontBg.setOnClickListener(null);
    viewTvHandCardFrontBg = null;
    viewIvPreviewOpenShopCard.setOnClickListener(null);
    viewIvPreviewOpenShopCard = null;
    viewTvOpenShopCardBg.setOnClickListener(null);
    viewTvOpenShopCardBg = null;
  }
}
