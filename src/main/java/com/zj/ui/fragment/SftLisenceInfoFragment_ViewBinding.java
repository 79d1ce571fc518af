/*
 * Connects the views of the licence-info fragment's layout to that fragment's fields, and routes
 * clicks on its two ID-card date views, two licence date views and the next view to the fragment's
 * onClick. The constructor resolves each view under the source view by id, checks it against the
 * field's type and assigns it to the target. Clickable views are also held here so their listeners
 * can be cleared. unbind may run only once after construction. It nulls all sixteen fragment view
 * fields and then detaches the five listeners, so the fragment stops holding layout views.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

public class SftLisenceInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how repeated unbinding is caught.
   */
  private SftLisenceInfoFragment target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind can remove
   * that listener.
   */
  private View view2131231296;

  private View view2131231295;

  private View view2131231312;

  private View view2131231311;

  private View view2131231326;

  /**
   * Must be called on the main thread because it reads and changes views. Any required id that is
   * absent from source, or any view of an unexpected class, throws at once with the quoted field
   * description.
   */
  @UiThread
  public SftLisenceInfoFragment_ViewBinding(final SftLisenceInfoFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in a single typed lookup, and no reference
    // to them is kept here.
    target.mUploadFace = Utils.findRequiredViewAsType(source, R.id.upload_imgface, "field 'mUploadFace'", UploadImgView.class);
    target.mUploadNation = Utils.findRequiredViewAsType(source, R.id.upload_imgnation, "field 'mUploadNation'", UploadImgView.class);
    target.mUploadHand = Utils.findRequiredViewAsType(source, R.id.upload_imghand, "field 'mUploadHand'", UploadImgView.class);
    // This view is found untyped first so that the same object can be cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_idcard_start, "field 'mTvIdCardStart' and method 'onClick'");
    target.mTvIdCardStart = Utils.castView(view, R.id.tv_idcard_start, "field 'mTvIdCardStart'", TextView.class);
    view2131231296 = view;
    // Rapid repeat clicks are dropped until the main thread's next pass. Every clickable view
    // calls the same onClick with itself as the argument, so that method must branch on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_end, "field 'mTvIdCardEnd' and method 'onClick'");
    target.mTvIdCardEnd = Utils.castView(view, R.id.tv_idcard_end, "field 'mTvIdCardEnd'", TextView.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain inputs and containers are bound by type only, with no listener.
    target.mEtLegalName = Utils.findRequiredViewAsType(source, R.id.et_legalname, "field 'mEtLegalName'", EditText.class);
    target.mEtLegalIdcard = Utils.findRequiredViewAsType(source, R.id.et_legalidcard, "field 'mEtLegalIdcard'", EditText.class);
    target.mLlSwitchShow = Utils.findRequiredViewAsType(source, R.id.ll_switchshow, "field 'mLlSwitchShow'", LinearLayout.class);
    target.mUploadLisence = Utils.findRequiredViewAsType(source, R.id.upload_imglisence, "field 'mUploadLisence'", UploadImgView.class);
    target.mUploadOpen = Utils.findRequiredViewAsType(source, R.id.upload_imgopen, "field 'mUploadOpen'", UploadImgView.class);
    view = Utils.findRequiredView(source, R.id.tv_lisencestart, "field 'mTvLisenceStart' and method 'onClick'");
    target.mTvLisenceStart = Utils.castView(view, R.id.tv_lisencestart, "field 'mTvLisenceStart'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lisenceend, "field 'mTvLisenceEnd' and method 'onClick'");
    target.mTvLisenceEnd = Utils.castView(view, R.id.tv_lisenceend, "field 'mTvLisenceEnd'", TextView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtLisenceName = Utils.findRequiredViewAsType(source, R.id.et_lisence, "field 'mEtLisenceName'", EditText.class);
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCreditCode'", EditText.class);
    target.mEtScenes = Utils.findRequiredViewAsType(source, R.id.et_scenes, "field 'mEtScenes'", EditText.class);
    // The next view is wired last, in the same way as the date views, and also goes to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper obliges any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SftLisenceInfoFragment target = this.target;
    // Calling unbind again after bindings were cleared throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes every later call hit the check above.
    this.target = null;

    // Dropping the fragment's references lets these views be released with the layout.
    target.mUploadFace = null;
    target.mUploadNation = null;
    target.mUploadHand = null;
    target.mTvIdCardStart = null;
    target.mTvIdCardEnd = null;
    target.mEtLegalName = null;
    target.mEtLegalIdcard = null;
    target.mLlSwitchShow = null;
    target.mUploadLisence = null;
    target.mUploadOpen = null;
    target.mTvLisenceStart = null;
    target.mTvLisenceEnd = null;
    target.mEtLisenceName = null;
    target.mEtCreditCode = null;
    target.mEtScenes = null;
    target.mTvNext = null;

    // Each anonymous listener holds the fragment, so clearing them keeps the views from keeping it
    // reachable.
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
