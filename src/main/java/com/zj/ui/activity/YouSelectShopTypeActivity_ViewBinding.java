/*
 * Connects YouSelectShopTypeActivity to its layout. The next button, the trade list and the hint
 * text are looked up and stored in the activity's fields, and a click on the next button calls the
 * no-argument onViewClicked. unbind reverses this by clearing those fields and the button's
 * listener.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class YouSelectShopTypeActivity_ViewBinding implements Unbinder {
  private YouSelectShopTypeActivity target;

  private View view2131231326;

  @UiThread
  public YouSelectShopTypeActivity_ViewBinding(YouSelectShopTypeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouSelectShopTypeActivity_ViewBinding(final YouSelectShopTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Kept only so that unbind can remove this click listener later.
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvShopTypes = Utils.findRequiredViewAsType(source, R.id.rv_shop_types, "field 'mRvShopTypes'", RecyclerView.class);
    target.mTvIndustryNum = Utils.findRequiredViewAsType(source, R.id.tv_industry_num, "field 'mTvIndustryNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouSelectShopTypeActivity target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mRvShopTypes = null;
    target.mTvIndustryNum = null;

    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
