/*
 * Binds InputMessageActivity's thirteen view fields from a root view. Three clickable views (next,
 * business type and address) also get click listeners that forward to onViewClicked. Those three
 * views are kept in fields so that unbind can remove their listeners after nulling every bound
 * field.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class InputMessageActivity_ViewBinding implements Unbinder {
  private InputMessageActivity target;

  /**
   * Kept only so that unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View tvNextView;
  private View layoutJyTypeView;
  private View layoutAddressView;

  @UiThread
  public InputMessageActivity_ViewBinding(InputMessageActivity target) {
    // Using the window's decor view as the root means the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMessageActivity_ViewBinding(final InputMessageActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view is looked up first so the listener can be attached to it, then cast and
    // assigned to the field; the message names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener drops further clicks until it resets on the main thread,
    // so a rapid double tap on Next reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id; all three
        // listeners share that one method.
        target.onViewClicked(clicked);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'mEtSfz'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtShopName2 = Utils.findRequiredViewAsType(source, R.id.et_shop_name2, "field 'mEtShopName2'", EditText.class);
    target.mTvJyType = Utils.findRequiredViewAsType(source, R.id.tv_jy_type, "field 'mTvJyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_jy_type, "field 'mLayoutJyType' and method 'onViewClicked'");
    target.mLayoutJyType = Utils.castView(view, R.id.layout_jy_type, "field 'mLayoutJyType'", FrameLayout.class);
    layoutJyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'mTvAddressDesc'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'mLayoutAddress' and method 'onViewClicked'");
    target.mLayoutAddress = Utils.castView(view, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'mEtBankNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMessageActivity target = this.target;
    // Unbinding a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mTvNext = null;
    target.mEtName = null;
    target.mEtSfz = null;
    target.mEtShopName = null;
    target.mEtShopName2 = null;
    target.mTvJyType = null;
    target.mLayoutJyType = null;
    target.mEtPhone = null;
    target.mTvAddressDesc = null;
    target.mTvAddress = null;
    target.mLayoutAddress = null;
    target.mEtBankName = null;
    target.mEtBankNumber = null;

    // The listeners capture the activity, so removing them breaks the link from each view back to
    // it before the view references are dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutJyTypeView.setOnClickListener(null);
    layoutJyTypeView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
