/*
 * Connects ShopIntroductionActivity to its views by looking up the editor and setting click
 * listeners on the add-image and submit views; unbind undoes all of it. Both listeners call
 * onViewClicked, which tells the two views apart by id.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.view.RichEditor;
import com.zj.youxms.R;

public class ShopIntroductionActivity_ViewBinding implements Unbinder {
  private ShopIntroductionActivity target;

  private View view2131231007;

  private View view2131231384;

  @UiThread
  public ShopIntroductionActivity_ViewBinding(ShopIntroductionActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIntroductionActivity_ViewBinding(final ShopIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail if the id is absent, and the description string names the
    // field or method in the error.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "method 'onViewClicked'");
    view2131231007 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroductionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditor = null;

    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
  }
}
