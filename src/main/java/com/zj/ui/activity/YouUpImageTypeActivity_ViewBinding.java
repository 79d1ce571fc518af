/*
 * Attaches click listeners to the personal and enterprise frames of YouUpImageTypeActivity,
 * forwarding both to onViewClicked, and detaches them in unbind(). No view fields of the activity
 * are set here, so unbind() has only listeners to clear.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class YouUpImageTypeActivity_ViewBinding implements Unbinder {
  private YouUpImageTypeActivity target;

  /**
   * These references are kept only so that unbind() can remove the listeners.
   */
  private View personalView;
  private View enterpriseView;

  @UiThread
  public YouUpImageTypeActivity_ViewBinding(YouUpImageTypeActivity target) {
    // Looks up ids under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouUpImageTypeActivity_ViewBinding(final YouUpImageTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound. It appears in the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.fl_personal, "method 'onViewClicked'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Debounced, so a double tap opens the next screen only once.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_enterprise, "method 'onViewClicked'");
    enterpriseView = view;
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
    YouUpImageTypeActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    personalView.setOnClickListener(null);
    personalView = null;
    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
  }
}
