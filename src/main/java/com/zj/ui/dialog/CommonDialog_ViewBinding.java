/*
 * Connects CommonDialog's annotated view fields and click handler to the views under a given root,
 * and undoes that in unbind. The constructor looks up each required id, failing at once if one is
 * missing or of the wrong type, and routes clicks on both buttons through debounced listeners to
 * the dialog's onClick. It keeps the two clickable views so unbind can detach their listeners
 * after nulling the fields.
 */
package com.zj.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View leftClickView;
  private View rightClickView;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog dialog, View source) {
    this.target = dialog;

    dialog.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    dialog.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    // The left button's view is fetched once and used both for the field cast and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    dialog.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    leftClickView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so a quick
    // double tap cannot run the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
    // Plain View lookup, since the divider needs no cast; it still throws if the id is absent.
    dialog.mVBottomLine = Utils.findRequiredView(source, R.id.v_botline, "field 'mVBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    dialog.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mVBottomLine = null;
    target.mTvRight = null;

    // Detaching the listeners stops them from calling back into a dialog whose fields are now
    // null.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
