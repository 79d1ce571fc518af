/*
 * Connects the activity's view fields and its click handler to the layout. The constructor looks
 * up each required view by id, stores it in the activity's field, and gives seven clickable views
 * listeners that all call onViewClicked. Views with listeners are also kept here so unbind can
 * detach them and null every field. unbind may run only once; a second call throws.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YouInputMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private YouInputMessageActivity target;

  /**
   * References to the clickable views, held so unbind can remove their listeners; rows without an
   * activity field are kept only here.
   */
  private View tvNextView;
  private View llHeardView;
  private View rlAddressView;
  private View rlIndustryTypeView;
  private View rlLisenceView;
  private View rlUploadShopUrlView;
  private View rlShopIntroductionView;

  @UiThread
  public YouInputMessageActivity_ViewBinding(YouInputMessageActivity target) {
    // Uses the decor view as the search root, so every id must be found in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouInputMessageActivity_ViewBinding(final YouInputMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so layout and
    // bindings must change together.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops a click arriving right after one it has accepted, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are bound with a type check and get no listener.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_heard, "field 'mLlHeard' and method 'onViewClicked'");
    target.mLlHeard = Utils.castView(view, R.id.ll_heard, "field 'mLlHeard'", LinearLayout.class);
    llHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvHeardUrl = Utils.findRequiredViewAsType(source, R.id.iv_heard_url, "field 'mIvHeardUrl'", CircleImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mTvShopCover = Utils.findRequiredViewAsType(source, R.id.tv_shop_cover, "field 'mTvShopCover'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry_type, "method 'onViewClicked'");
    rlIndustryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lisence, "method 'onViewClicked'");
    rlLisenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_shop_url, "method 'onViewClicked'");
    rlUploadShopUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_introduction, "method 'onViewClicked'");
    rlShopIntroductionView = view;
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
    YouInputMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.mTvNext = null;
    target.mTvAddress = null;
    target.mTvShopType = null;
    target.mLlHeard = null;
    target.mIvHeardUrl = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtShopName = null;
    target.mTvShopCover = null;
    target.mTvIntroduction = null;

    // Each listener is removed before its reference is dropped, since the listeners hold the
    // activity as their target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llHeardView.setOnClickListener(null);
    llHeardView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlIndustryTypeView.setOnClickListener(null);
    rlIndustryTypeView = null;
    rlLisenceView.setOnClickListener(null);
    rlLisenceView = null;
    rlUploadShopUrlView.setOnClickListener(null);
    rlUploadShopUrlView = null;
    rlShopIntroductionView.setOnClickListener(null);
    rlShopIntroductionView = null;
  }
}
