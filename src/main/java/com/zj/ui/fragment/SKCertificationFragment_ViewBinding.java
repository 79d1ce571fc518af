/*
 * Binds the views of SKCertificationFragment's layout into its fields, wires the four date labels
 * to its onClick method, and undoes all of that in unbind. The constructor looks up each view in
 * the source view, assigning seven EditText fields and four TextView labels. It keeps the four
 * clickable labels in fields so their listeners can be removed later. unbind can succeed only
 * once, because it clears target first and throws on a second call.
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

public class SKCertificationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null check is what rejects a second unbind.
   */
  private SKCertificationFragment target;

  /**
   * Holds the license start label, kept only so unbind can remove its click listener; the next
   * three fields do the same for the license end, ID start and ID end labels.
   */
  private View view2131231310;

  private View view2131231309;

  private View view2131231294;

  private View view2131231293;

  @UiThread
  public SKCertificationFragment_ViewBinding(final SKCertificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in its message.
    target.mEtLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'mEtLicense'", EditText.class);
    // Clickable labels are found as plain views first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'mTvLicenseStart' and method 'onClick'");
    target.mTvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'mTvLicenseStart'", TextView.class);
    view2131231310 = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one. All four
    // labels call the same onClick, which switches on the view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SKCertificationFragment target = this.target;
    // A second unbind throws here instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the fragment without references to the bound views.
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

    // Listeners are removed so the views no longer call back into the fragment.
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
  }
}
