/*
 * Connects the views of the account-info fragment's layout to that fragment's fields, and sends
 * clicks on five of those views to the fragment's single onClick method. The constructor looks up
 * each view under the given source view, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in a field of this object so that its listener can be removed
 * later. unbind must be called once, after binding. It clears the fragment's view fields and the
 * listeners, so the fragment no longer holds views after its layout is gone.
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

import com.zj.widgets.ContentWithSpaceEditText;
import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

public class SftAccoutInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call detects that null.
   */
  private SftAccoutInfoFragment target;

  /**
   * Each of these fields holds a view that got a click listener, so that unbind can detach the
   * listener after the matching fragment field has been nulled.
   */
  private View view2131231236;

  private View view2131231235;

  private View view2131231254;

  private View view2131231248;

  private View view2131231326;

  /**
   * This touches views, so it must run on the main thread. If an id is missing from source, the
   * lookup throws with the quoted field description, so a layout without one of these views fails
   * here rather than later with a null field.
   */
  @UiThread
  public SftAccoutInfoFragment_ViewBinding(final SftAccoutInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView, rather than one typed lookup, because the untyped
    // view is needed to attach the listener. A view of the wrong class fails the cast, and the
    // message names the field.
    view = Utils.findRequiredView(source, R.id.tv_accouttype, "field 'mTvAccoutType' and method 'onClick'");
    target.mTvAccoutType = Utils.castView(view, R.id.tv_accouttype, "field 'mTvAccoutType'", TextView.class);
    view2131231236 = view;
    // The debouncing listener drops another click that arrives before the main thread's next pass,
    // so a double tap cannot run onClick twice. All five views forward to the same onClick, which
    // has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a click handler needs no kept reference, so it is looked up and cast in one
    // step.
    target.mEtAccoutName = Utils.findRequiredViewAsType(source, R.id.et_accoutname, "field 'mEtAccoutName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accoutaddr, "field 'mTvAccoutAddr' and method 'onClick'");
    target.mTvAccoutAddr = Utils.castView(view, R.id.tv_accoutaddr, "field 'mTvAccoutAddr'", TextView.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.et_bankcard, "field 'mEtBankCard'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_banktrunk, "field 'mTvBankTrunk' and method 'onClick'");
    target.mTvBankTrunk = Utils.castView(view, R.id.tv_banktrunk, "field 'mTvBankTrunk'", TextView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankbranch, "field 'mTvBankBranch' and method 'onClick'");
    target.mTvBankBranch = Utils.castView(view, R.id.tv_bankbranch, "field 'mTvBankBranch'", TextView.class);
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bankphone, "field 'mEtBankPhone'", EditText.class);
    target.mUploadBank = Utils.findRequiredViewAsType(source, R.id.upload_bank, "field 'mUploadBank'", UploadImgView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_banktitle, "field 'mTvBankTitle'", TextView.class);
    target.mLlBankContainer = Utils.findRequiredViewAsType(source, R.id.ll_bankcontainer, "field 'mLlBankContainer'", LinearLayout.class);
  }

  /**
   * CallSuper requires any override of unbind to also call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SftAccoutInfoFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the check above trips on every later call.
    this.target = null;

    target.mTvAccoutType = null;
    target.mEtAccoutName = null;
    target.mTvAccoutAddr = null;
    target.mEtBankCard = null;
    target.mTvBankTrunk = null;
    target.mTvBankBranch = null;
    target.mEtBankPhone = null;
    target.mUploadBank = null;
    target.mTvNext = null;
    target.mTvBankTitle = null;
    target.mLlBankContainer = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
