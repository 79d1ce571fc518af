/*
 * Connects YouServerDetailActivity to its layout. The constructor finds each view by id under a
 * root view and stores it in the matching activity field. The two LinearLayout rows and the call
 * image also get a click listener that passes the tapped view to the activity's onViewClicked.
 * unbind may run only once: it nulls the activity's view fields and removes the three listeners,
 * and a second call throws IllegalStateException.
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

public class YouServerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there is how a repeated unbind is detected.
   */
  private YouServerDetailActivity target;

  /**
   * These three views are kept so unbind can remove the listeners attached here. All three forward
   * to the same onViewClicked, so the clicked view's id is what tells them apart.
   */
  private View shopStatusListenerView;
  private View noteListenerView;
  private View callListenerView;

  @UiThread
  public YouServerDetailActivity_ViewBinding(YouServerDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouServerDetailActivity_ViewBinding(final YouServerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // TextView. The quoted text names the field in that error message.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'mTvTradeName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvServerType = Utils.findRequiredViewAsType(source, R.id.tv_servertype, "field 'mTvServerType'", TextView.class);
    target.mTvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'mTvShopStatus'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast, and then given its
    // listener, so the field and the listener use the same view object.
    view = Utils.findRequiredView(source, R.id.ll_shop_status, "field 'mLlShopStatus' and method 'onViewClicked'");
    target.mLlShopStatus = Utils.castView(view, R.id.ll_shop_status, "field 'mLlShopStatus'", LinearLayout.class);
    shopStatusListenerView = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'mLlNote' and method 'onViewClicked'");
    target.mLlNote = Utils.castView(view, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    noteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    callListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouServerDetailActivity target = this.target;
    // target is cleared before anything else, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvTradeName = null;
    target.mTvShopAddress = null;
    target.mTvNote = null;
    target.mTvServerType = null;
    target.mTvShopStatus = null;
    target.mLlShopStatus = null;
    target.mLlNote = null;
    target.mIvCall = null;
    target.mTvTime = null;

    // The listeners are removed as well as the fields, so the views stop referencing anonymous
    // classes that capture the activity.
    shopStatusListenerView.setOnClickListener(null);
    shopStatusListenerView = null;
    noteListenerView.setOnClickListener(null);
    noteListenerView = null;
    callListenerView.setOnClickListener(null);
    callListenerView = null;
  }
}
