/*
 * Binds MentionActivity's six views and sends clicks on the account text, the confirm button and
 * the max text to target.onClick. The three clickable views are also kept here so unbind can
 * detach their listeners. DebouncingOnClickListener drops a click that closely follows another, so
 * a quick double tap on confirm reaches onClick once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

/**
 * Binds the annotated views of MentionActivity and routes its clicks to target.onClick.
 */
public class MentionActivity_ViewBinding implements Unbinder {
  private MentionActivity target;

  /**
   * Held only so unbind can detach the listener; the activity's own field is cleared separately.
   */
  private View viewTvMentionAccount;

  private View viewBtnConfirm;

  private View viewTvMentionmax;

  @UiThread
  public MentionActivity_ViewBinding(MentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentionActivity_ViewBinding(final MentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one view serve as both a typed field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_mention_account, "field 'mTvAccount' and method 'onClick'");
    target.mTvAccount = Utils.castView(view, R.id.tv_mention_account, "field 'mTvAccount'", TextView.class);
    viewTvMentionAccount = view;
    // Each listener captures the final target, which is why unbind must remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_mention, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_ligo, "field 'mIvLogo'", ImageView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mentionmax, "field 'mTvMax' and method 'onClick'");
    target.mTvMax = Utils.castView(view, R.id.tv_mentionmax, "field 'mTvMax'", TextView.class);
    viewTvMentionmax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvMoney = null;
    target.mBtnConfirm = null;
    target.mIvLogo = null;
    target.mTvDetail = null;
    target.mTvMax = null;

    // Listeners are removed through the views held here because each anonymous listener still
    // references the activity.
    viewTvMentionAccount.setOnClickListener(null);
    viewTvMentionAccount = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvMentionmax.setOnClickListener(null);
    viewTvMentionmax = null;
  }
}
