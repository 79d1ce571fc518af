/*
 * Wires the profile layout to MyselfFragment. It stores eleven views in the fragment's fields and
 * routes clicks on five rows to the fragment's single onClick, which switches on the view id. The
 * clickable views are also kept here so that unbind can detach their listeners. After unbind, the
 * fragment no longer holds any of these views.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  /**
   * Clickable views are held here even when the fragment has no field for them, because unbind
   * needs them to remove the listeners.
   */
  private View goodsMoneyView;

  private View walletView;

  private View performanceView;

  private View changeView;

  private View logoutView;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'mTvVersion'", TextView.class);
    // The divider is stored as a plain View, since only its visibility is changed.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.ll_goods_money, "field 'mLlGoodsMoney' and method 'onClick'");
    target.mLlGoodsMoney = view;
    goodsMoneyView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeated clicks
    // before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mywallet, "field 'mLlWallet' and method 'onClick'");
    // The wallet row is checked and cast to LinearLayout to match its field type; the
    // goods-payment row above stays a plain View.
    target.mLlWallet = Utils.castView(view, R.id.ll_mywallet, "field 'mLlWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The performance, change-password and logout rows only need click handling, so no fragment
    // field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_performance, "method 'onClick'");
    performanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvAgent = null;
    target.mTvType = null;
    target.mTvWallet = null;
    target.mTvPhone = null;
    target.mTvVersion = null;
    target.mVLine = null;
    target.mLlGoodsMoney = null;
    target.mLlWallet = null;

    // Listeners are removed so that the views, if they outlive this binding, no longer hold a
    // reference to the fragment.
    goodsMoneyView.setOnClickListener(null);
    goodsMoneyView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    performanceView.setOnClickListener(null);
    performanceView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
