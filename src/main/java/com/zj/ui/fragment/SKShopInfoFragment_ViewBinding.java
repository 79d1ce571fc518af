/*
 * Wires SKShopInfoFragment's form. The constructor finds each view in source by id and writes it
 * into the fragment's fields, and for eight views it also installs a DebouncingOnClickListener
 * that forwards taps to target.onClick. The clickable views are kept in fields of this binding so
 * unbind can detach their listeners after clearing the fragment's fields. One binding serves one
 * bind/unbind cycle: unbind nulls target first, so a second call throws.
 */
package com.zj.ui.fragment;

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

/**
 * Binds the annotated views of SKShopInfoFragment and routes its clicks to target.onClick.
 */
public class SKShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private SKShopInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment reaches the same view through
   * mTvOpenStart.
   */
  private View viewTvOpenStart;

  private View viewTvOpenEnd;

  private View viewTvRentStart;

  private View viewTvRentEnd;

  /**
   * These four rows are clickable but have no field in the fragment, so the fields here are the
   * only references to them.
   */
  private View viewLlOpentime;

  private View viewLlManageArea;

  private View viewLlBranchhas;

  private View viewLlAddrDetail;

  @UiThread
  public SKShopInfoFragment_ViewBinding(final SKShopInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into a fragment field
    // where there is one, and then given a listener.
    View view;
    target.mEtname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtname'", EditText.class);
    target.mEtManageRange1 = Utils.findRequiredViewAsType(source, R.id.et_manage_range1, "field 'mEtManageRange1'", EditText.class);
    target.mEtManageRange2 = Utils.findRequiredViewAsType(source, R.id.et_manage_range2, "field 'mEtManageRange2'", EditText.class);
    target.mTvBranchHas = Utils.findRequiredViewAsType(source, R.id.tv_hasbranch, "field 'mTvBranchHas'", TextView.class);
    target.mLlBrachSelect = Utils.findRequiredViewAsType(source, R.id.ll_branch_select, "field 'mLlBrachSelect'", LinearLayout.class);
    target.metBranchRange = Utils.findRequiredViewAsType(source, R.id.et_branchrange, "field 'metBranchRange'", EditText.class);
    target.mEtBranchNum = Utils.findRequiredViewAsType(source, R.id.et_branchnum, "field 'mEtBranchNum'", EditText.class);
    target.mTvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'mTvAddrDetail'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'mTvOpenTime'", TextView.class);
    // findRequiredView fails when the id is missing from source; the description names both the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_open_start, "field 'mTvOpenStart' and method 'onClick'");
    // castView checks the type, so a layout that makes this id something other than a TextView
    // fails at bind time instead of at first use.
    target.mTvOpenStart = Utils.castView(view, R.id.tv_open_start, "field 'mTvOpenStart'", TextView.class);
    viewTvOpenStart = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share one handler; target.onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_end, "field 'mTvOpenEnd' and method 'onClick'");
    target.mTvOpenEnd = Utils.castView(view, R.id.tv_open_end, "field 'mTvOpenEnd'", TextView.class);
    viewTvOpenEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mVRentLine = Utils.findRequiredView(source, R.id.v_lineselect, "field 'mVRentLine'");
    target.mTvManageSite = Utils.findRequiredViewAsType(source, R.id.tv_manage_area, "field 'mTvManageSite'", TextView.class);
    target.mLlRentSelect = Utils.findRequiredViewAsType(source, R.id.ll_rent_select, "field 'mLlRentSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_start, "field 'mTvRentStart' and method 'onClick'");
    target.mTvRentStart = Utils.castView(view, R.id.tv_rent_start, "field 'mTvRentStart'", TextView.class);
    viewTvRentStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_end, "field 'mTvRentEnd' and method 'onClick'");
    target.mTvRentEnd = Utils.castView(view, R.id.tv_rent_end, "field 'mTvRentEnd'", TextView.class);
    viewTvRentEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSquare = Utils.findRequiredViewAsType(source, R.id.et_square_metre, "field 'mEtSquare'", EditText.class);
    target.mEtPersonNum = Utils.findRequiredViewAsType(source, R.id.et_personnum, "field 'mEtPersonNum'", EditText.class);
    target.mEtTurnover = Utils.findRequiredViewAsType(source, R.id.et_turnover, "field 'mEtTurnover'", EditText.class);
    target.mEtTradeFrom = Utils.findRequiredViewAsType(source, R.id.et_trading_from, "field 'mEtTradeFrom'", EditText.class);
    target.mEtTradeTo = Utils.findRequiredViewAsType(source, R.id.et_trading_to, "field 'mEtTradeTo'", EditText.class);
    // Only the click is bound for this row, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'onClick'");
    viewLlOpentime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_area, "method 'onClick'");
    viewLlManageArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branchhas, "method 'onClick'");
    viewLlBranchhas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr_detail, "method 'onClick'");
    viewLlAddrDetail = view;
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
    SKShopInfoFragment target = this.target;
    // After the first call target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after its view tree is gone.
    target.mEtname = null;
    target.mEtManageRange1 = null;
    target.mEtManageRange2 = null;
    target.mTvBranchHas = null;
    target.mLlBrachSelect = null;
    target.metBranchRange = null;
    target.mEtBranchNum = null;
    target.mTvAddrDetail = null;
    target.mEtCode = null;
    target.mTvOpenTime = null;
    target.mTvOpenStart = null;
    target.mTvOpenEnd = null;
    target.mVRentLine = null;
    target.mTvManageSite = null;
    target.mLlRentSelect = null;
    target.mTvRentStart = null;
    target.mTvRentEnd = null;
    target.mEtSquare = null;
    target.mEtPersonNum = null;
    target.mEtTurnover = null;
    target.mEtTradeFrom = null;
    target.mEtTradeTo = null;

    // Removing each listener drops the anonymous listener, which holds a reference to target.
    viewTvOpenStart.setOnClickListener(null);
    viewTvOpenStart = null;
    viewTvOpenEnd.setOnClickListener(null);
    viewTvOpenEnd = null;
    viewTvRentStart.setOnClickListener(null);
    viewTvRentStart = null;
    viewTvRentEnd.setOnClickListener(null);
    viewTvRentEnd = null;
    viewLlOpentime.setOnClickListener(null);
    viewLlOpentime = null;
    viewLlManageArea.setOnClickListener(null);
    viewLlManageArea = null;
    viewLlBranchhas.setOnClickListener(null);
    viewLlBranchhas = null;
    viewLlAddrDetail.setOnClickListener(null);
    viewLlAddrDetail = null;
  }
}
