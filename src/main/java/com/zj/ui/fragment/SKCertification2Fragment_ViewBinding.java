/*
 * Connects SKCertification2Fragment's annotated fields and click handler to views in its inflated
 * layout. The constructor finds each view by id, failing with the quoted field description if the
 * view is missing or of the wrong type. It attaches debouncing click listeners that forward to
 * target.onClick for the type row and the four date labels. Those five views are kept in fields so
 * unbind can remove their listeners; unbind also nulls the fragment's view fields and may run only
 * once.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class SKCertification2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that to detect a second call.
   */
  private SKCertification2Fragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131231053;

  private View view2131231309;

  private View view2131231310;

  private View view2131231294;

  private View view2131231293;

  @UiThread
  public SKCertification2Fragment_ViewBinding(final SKCertification2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // string names the field in that error.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'mEtLicense'", EditText.class);
    // Date labels are both fields and click sources, so the view is found once, cast for the
    // field, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'mTvLicenseStart' and method 'onClick'");
    target.mTvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'mTvLicenseStart'", TextView.class);
    view2131231310 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_end, "field 'mTvLiceseEnd' and method 'onClick'");
    target.mTvLiceseEnd = Utils.castView(view, R.id.tv_license_end, "field 'mTvLiceseEnd'", TextView.class);
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtLegalName = Utils.findRequiredViewAsType(source, R.id.et_legalname, "field 'mEtLegalName'", EditText.class);
    target.mEtLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legalphone, "field 'mEtLegalPhone'", EditText.class);
    target.mEtFax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'mEtFax'", EditText.class);
    target.mEtLegalId = Utils.findRequiredViewAsType(source, R.id.et_legalid, "field 'mEtLegalId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_id_start, "field 'mTvIdStart' and method 'onClick'");
    target.mTvIdStart = Utils.castView(view, R.id.tv_id_start, "field 'mTvIdStart'", TextView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_end, "field 'mTvIdEnd' and method 'onClick'");
    target.mTvIdEnd = Utils.castView(view, R.id.tv_id_end, "field 'mTvIdEnd'", TextView.class);
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contactname, "field 'mEtContactName'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactphone, "field 'mEtContactPhone'", EditText.class);
    // The type row is click-only; the fragment has no field for it, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131231053 = view;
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
    // Read into a local so the field can be cleared first; a second unbind finds null and throws.
    SKCertification2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the fragment's references to the views after its layout is
    // gone.
    target.mEtEmail = null;
    target.mEtNo = null;
    target.mTvType = null;
    target.mEtName = null;
    target.mEtLicense = null;
    target.mTvLicenseStart = null;
    target.mTvLiceseEnd = null;
    target.mEtLegalName = null;
    target.mEtLegalPhone = null;
    target.mEtFax = null;
    target.mEtLegalId = null;
    target.mTvIdStart = null;
    target.mTvIdEnd = null;
    target.mEtContactName = null;
    target.mEtContactPhone = null;

    // Removing the listeners breaks the views' references back to the fragment through the
    // anonymous listener classes.
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
