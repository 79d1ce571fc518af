/*
 * Connects BusinessDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id under the source view and stores it in the matching activity
 * field. For the eight clickable ids it also installs a DebouncingOnClickListener that forwards
 * the tap to onViewClicked, which switches on the view id. Each clickable view is kept here too,
 * so unbind can detach its listener; tv_card has no activity field and is held only here. unbind
 * clears the activity's fields and the listeners, and works once per binding.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zj.youxms.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private BusinessDetailActivity target;

  private View shopStatusView;

  private View noteView;

  private View youPosView;

  private View callView;

  private View previousView;

  private View nextView;

  private View upVersionView;

  private View cardView;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Binding to the activity alone searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks that id, so
    // the layout and the annotated fields must change together.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'mTvTradeName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'mTvShopStatus'", TextView.class);
    target.mTvShopVersion = Utils.findRequiredViewAsType(source, R.id.tv_shop_version, "field 'mTvShopVersion'", TextView.class);
    target.mTvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'mTvAuditStatus'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // For each clickable id the view is fetched once, cast to the field type, remembered for
    // unbind and given its own forwarder to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_shop_status, "field 'mLlShopStatus' and method 'onViewClicked'");
    target.mLlShopStatus = Utils.castView(view, R.id.ll_shop_status, "field 'mLlShopStatus'", LinearLayout.class);
    shopStatusView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid double
    // tap on an arrow moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'mLlNote' and method 'onViewClicked'");
    target.mLlNote = Utils.castView(view, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_You_Pos, "field 'mllYouPos' and method 'onViewClicked'");
    target.mllYouPos = Utils.castView(view, R.id.ll_You_Pos, "field 'mllYouPos'", LinearLayout.class);
    youPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTableChart = Utils.findRequiredViewAsType(source, R.id.table_chart, "field 'mTableChart'", XTabLayout.class);
    target.mVpChart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'mVpChart'", ViewPager.class);
    target.mTvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'mTvShowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onViewClicked'");
    target.mIvPrevious = Utils.castView(view, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_version, "field 'mLlUpVersion' and method 'onViewClicked'");
    target.mLlUpVersion = Utils.castView(view, R.id.ll_up_version, "field 'mLlUpVersion'", LinearLayout.class);
    upVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_card is only used for its click, so nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    cardView = view;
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
    BusinessDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so it no longer holds the views after unbinding.
    target.mTvShopName = null;
    target.mTvTradeName = null;
    target.mTvShopAddress = null;
    target.mTvNote = null;
    target.mTvShopStatus = null;
    target.mTvShopVersion = null;
    target.mTvAuditStatus = null;
    target.mTvCreateTime = null;
    target.mLlShopStatus = null;
    target.mLlNote = null;
    target.mllYouPos = null;
    target.mIvCall = null;
    target.mTableChart = null;
    target.mVpChart = null;
    target.mTvShowTime = null;
    target.mIvPrevious = null;
    target.mIvNext = null;
    target.mLlUpVersion = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back to
    // the activity through the forwarders.
    shopStatusView.setOnClickListener(null);
    shopStatusView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    youPosView.setOnClickListener(null);
    youPosView = null;
    callView.setOnClickListener(null);
    callView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    upVersionView.setOnClickListener(null);
    upVersionView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
