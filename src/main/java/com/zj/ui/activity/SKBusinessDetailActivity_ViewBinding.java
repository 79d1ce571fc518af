/*
 * Binds SKBusinessDetailActivity's text views, the divider and the four clickable views to its
 * fields. Clicks on the four clickable views go to onViewClicked along with the clicked view. Each
 * clickable view is also kept in its own field here, so unbind can detach its listener after
 * clearing the activity's fields.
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

public class SKBusinessDetailActivity_ViewBinding implements Unbinder {
  private SKBusinessDetailActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View shopStatusView;

  private View noteView;

  private View youPosView;

  private View callView;

  @UiThread
  public SKBusinessDetailActivity_ViewBinding(SKBusinessDetailActivity target) {
    // Looks views up in the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKBusinessDetailActivity_ViewBinding(final SKBusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'mTvTradeName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'mTvShopStatus'", TextView.class);
    target.mTvShopVersion = Utils.findRequiredViewAsType(source, R.id.tv_shop_version, "field 'mTvShopVersion'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The description names both the field and the method because both depend on this view being
    // present.
    view = Utils.findRequiredView(source, R.id.ll_shop_status, "field 'mLlShopStatus' and method 'onViewClicked'");
    target.mLlShopStatus = Utils.castView(view, R.id.ll_shop_status, "field 'mLlShopStatus'", LinearLayout.class);
    shopStatusView = view;
    // Passes the clicked view so onViewClicked can switch on its id; the debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: the field gets the cast view, the raw view is kept for unbind, and
    // clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'mLlNote' and method 'onViewClicked'");
    target.mLlNote = Utils.castView(view, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed, since mVLine is declared as a plain View.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.ll_You_Pos, "field 'mllYouPos' and method 'onViewClicked'");
    target.mllYouPos = Utils.castView(view, R.id.ll_You_Pos, "field 'mllYouPos'", LinearLayout.class);
    youPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    callView = view;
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
    SKBusinessDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvTradeName = null;
    target.mTvShopAddress = null;
    target.mTvNote = null;
    target.mTvShopStatus = null;
    target.mTvShopVersion = null;
    target.mTvCreateTime = null;
    target.mLlShopStatus = null;
    target.mLlNote = null;
    target.mVLine = null;
    target.mllYouPos = null;
    target.mIvCall = null;

    // Each kept view still holds its click listener until this step, which detaches the listener
    // and drops the reference.
    shopStatusView.setOnClickListener(null);
    shopStatusView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    youPosView.setOnClickListener(null);
    youPosView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
