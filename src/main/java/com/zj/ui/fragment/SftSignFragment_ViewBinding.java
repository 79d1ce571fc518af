/*
 * Binds SftSignFragment's views and clicks through ButterKnife: the constructor finds each
 * required view in source, casts it into the fragment's fields, and sends clicks on three views to
 * the fragment's single onClick. unbind nulls those fields and detaches the listeners, and may run
 * only once per binding.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.GestureSignatureView;
import com.zj.youxms.R;

public class SftSignFragment_ViewBinding implements Unbinder {
  private SftSignFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View view2131231326;
  private View view2131230935;
  private View view2131231265;

  @UiThread
  public SftSignFragment_ViewBinding(final SftSignFragment fragment, View source) {
    this.target = fragment;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type.
    fragment.mSignatureView = Utils.findRequiredViewAsType(source, R.id.gestureSignatureView, "field 'mSignatureView'", GestureSignatureView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    fragment.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131231326 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap on next does not save and upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvSwitch' and method 'onClick'");
    fragment.mIvSwitch = Utils.castView(view, R.id.iv_agree, "field 'mIvSwitch'", ImageView.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
    fragment.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'mTvAgreement'", TextView.class);
    fragment.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    fragment.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    // tv_clearsign has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_clearsign, "method 'onClick'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SftSignFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment.
    target.mSignatureView = null;
    target.mTvNext = null;
    target.mIvSwitch = null;
    target.mTvAgreement = null;
    target.mSpace = null;
    target.mLlAgreement = null;

    // Removing the listeners drops the view references to the fragment held by the anonymous
    // listeners.
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
  }
}
