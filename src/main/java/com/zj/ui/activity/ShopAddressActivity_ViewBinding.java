/*
 * Binds the activity's views and click handlers to its layout, and undoes that in unbind. The
 * constructor looks up each required view by id and casts it into the activity's fields. It routes
 * the select-address row, the next button and the search icon through debouncing listeners to
 * onViewClicked. The three views that carry listeners are kept in fields so unbind can detach
 * them.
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

import com.baidu.mapapi.map.MapView;
import com.zj.youxms.R;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  private View view2131231046;
  private View view2131230983;
  private View view2131231326;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that names the field when an id is missing or the view
    // has the wrong type.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'mLlSelectAddress' and method 'onViewClicked'");
    target.mLlSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
    view2131231046 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search icon has no field; only its view is kept, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131230983 = view;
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
    ShopAddressActivity target = this.target;
    // A second call throws because target has already been cleared; fields are nulled and
    // listeners removed so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBmapView = null;
    target.mEtDetailAddress = null;
    target.mLlSelectAddress = null;
    target.mTvSelectAddress = null;
    target.mTvNext = null;

    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
