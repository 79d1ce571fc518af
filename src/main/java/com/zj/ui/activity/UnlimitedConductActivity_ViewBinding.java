/*
 * Connects UnlimitedConductActivity's view fields to views in its layout by id and sends taps on
 * the commit button to onViewClicked. The constructor must run after the layout is inflated, since
 * every lookup is required and fails when its id is not found; unbind reverses each assignment and
 * may be called only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class UnlimitedConductActivity_ViewBinding implements Unbinder {
  private UnlimitedConductActivity target;

  private View btnCommitView;

  @UiThread
  public UnlimitedConductActivity_ViewBinding(UnlimitedConductActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlimitedConductActivity_ViewBinding(final UnlimitedConductActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvExamine = Utils.findRequiredViewAsType(source, R.id.iv_examine, "field 'mIvExamine'", ImageView.class);
    target.mTvExamineStart = Utils.findRequiredViewAsType(source, R.id.tv_examine_start, "field 'mTvExamineStart'", TextView.class);
    target.mTvExamineFailDesc = Utils.findRequiredViewAsType(source, R.id.tv_examine_fail_desc, "field 'mTvExamineFailDesc'", TextView.class);
    target.mTvExamineFailPhone = Utils.findRequiredViewAsType(source, R.id.tv_examine_fail_phone, "field 'mTvExamineFailPhone'", TextView.class);
    target.mLlExamineFail = Utils.findRequiredViewAsType(source, R.id.ll_examine_fail, "field 'mLlExamineFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    btnCommitView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlimitedConductActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mIvExamine = null;
    target.mTvExamineStart = null;
    target.mTvExamineFailDesc = null;
    target.mTvExamineFailPhone = null;
    target.mLlExamineFail = null;
    target.mBtnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
