/*
 * Attaches debounced click listeners to the three menu rows of YouxuanActivity and forwards each
 * click to its onClick method. unbind() removes the listeners, and it can succeed only once per
 * binding. No activity fields are assigned here, because the activity declares no bound views.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class YouxuanActivity_ViewBinding implements Unbinder {
  private YouxuanActivity target;

  /**
   * The three row views are held only so that unbind() can detach their listeners.
   */
  private View youxuanView;
  private View serverView;
  private View infoView;

  @UiThread
  public YouxuanActivity_ViewBinding(YouxuanActivity target) {
    // Uses the window's decor view as the search root, which requires the layout to be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouxuanActivity_ViewBinding(final YouxuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message quotes this description, which
    // names only the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_youxuan, "method 'onClick'");
    youxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The debouncing wrapper means a double tap on a row starts its activity once, not twice.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "method 'onClick'");
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouxuanActivity target = this.target;
    // target doubles as the bound flag, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the anonymous class's reference to the activity, so a row view
    // that outlives the activity does not keep it reachable.
    youxuanView.setOnClickListener(null);
    youxuanView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
