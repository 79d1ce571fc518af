/*
 * Binds the SettledActivity form's layout views into the activity's fields and routes clicks on
 * seven of them to the activity's single onClick(View) handler. The constructor looks up each id
 * under a root view, casts it and stores it on the target. For clickable views it also keeps the
 * view in a private field so that unbind can detach the listener later. unbind may run only once;
 * afterwards both the activity's view fields and this object's references are null.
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

import com.zj.youxms.R;

public class SettledActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettledActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners. The activity's own fields for
   * these views are nulled separately.
   */
  private View tvClassifyView;
  private View tvShopAddrView;
  private View tvAccountTypeView;
  private View tvAccountAddrView;
  private View tvBankView;
  private View tvBankChildView;
  private View tvNextView;

  @UiThread
  public SettledActivity_ViewBinding(SettledActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required id under source. ButterKnife's findRequired helpers throw an
   * IllegalStateException naming the field when an id is missing or the view has another type. A
   * layout change that drops or retypes any of these views therefore fails here, not later as a
   * null field.
   */
  @UiThread
  public SettledActivity_ViewBinding(final SettledActivity target, View source) {
    this.target = target;

    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'mLayoutShop'", LinearLayout.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shopname, "field 'mEtShopName'", EditText.class);
    target.mEtBusinessName = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'mEtBusinessName'", EditText.class);
    View view;
    // Clickable views are found first as plain Views and then cast. The same View is needed both
    // for the typed field and for the listener reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onClick'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    tvClassifyView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main loop re-enables
    // it. It then forwards the clicked view to onClick, so the activity tells the seven click
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContractName = Utils.findRequiredViewAsType(source, R.id.et_contractname, "field 'mEtContractName'", EditText.class);
    target.mEtContractPhone = Utils.findRequiredViewAsType(source, R.id.et_contractphone, "field 'mEtContractPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shopaddr, "field 'mTvShopAddr' and method 'onClick'");
    target.mTvShopAddr = Utils.castView(view, R.id.tv_shopaddr, "field 'mTvShopAddr'", TextView.class);
    tvShopAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType checks the declared class, so this id must be an EditText or a
    // subclass of it in the layout.
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mEtCreditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accounttype, "field 'mTvAccountType' and method 'onClick'");
    target.mTvAccountType = Utils.castView(view, R.id.tv_accounttype, "field 'mTvAccountType'", TextView.class);
    tvAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAccountPerson = Utils.findRequiredViewAsType(source, R.id.ll_account_person, "field 'mLlAccountPerson'", LinearLayout.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_accountname, "field 'mEtAccountName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditText.class);
    target.mLlAccountPublic = Utils.findRequiredViewAsType(source, R.id.ll_account_public, "field 'mLlAccountPublic'", LinearLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'mEtCompanyName'", EditText.class);
    target.mEtLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'mEtLicense'", EditText.class);
    target.mLlIdCard2 = Utils.findRequiredViewAsType(source, R.id.ll_idcard2, "field 'mLlIdCard2'", LinearLayout.class);
    target.mEtIdCard2 = Utils.findRequiredViewAsType(source, R.id.et_idcard2, "field 'mEtIdCard2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountaddr, "field 'mTvAccountAddr' and method 'onClick'");
    target.mTvAccountAddr = Utils.castView(view, R.id.tv_accountaddr, "field 'mTvAccountAddr'", TextView.class);
    tvAccountAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onClick'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankchild, "field 'mTvBankChild' and method 'onClick'");
    target.mTvBankChild = Utils.castView(view, R.id.tv_bankchild, "field 'mTvBankChild'", TextView.class);
    tvBankChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.et_bankcard, "field 'mEtBankCard'", EditText.class);
    target.mEtLeftPhone = Utils.findRequiredViewAsType(source, R.id.et_leftphone, "field 'mEtLeftPhone'", EditText.class);
    // The tv_next view is stored in the mTvTitleRight field and, like the other clickable views,
    // forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_next, "field 'mTvTitleRight'", TextView.class);
    tvNextView = view;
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
    // Reads target into a local before clearing the field so the remaining steps still reach the
    // activity. A second call finds null and throws IllegalStateException.
    SettledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once the bindings are
    // released.
    target.mLayoutShop = null;
    target.mEtShopName = null;
    target.mEtBusinessName = null;
    target.mTvClassify = null;
    target.mEtContractName = null;
    target.mEtContractPhone = null;
    target.mTvShopAddr = null;
    target.mEtCreditCode = null;
    target.mTvAccountType = null;
    target.mLlAccountPerson = null;
    target.mEtAccountName = null;
    target.mEtIdCard = null;
    target.mLlAccountPublic = null;
    target.mEtCompanyName = null;
    target.mEtLicense = null;
    target.mLlIdCard2 = null;
    target.mEtIdCard2 = null;
    target.mTvAccountAddr = null;
    target.mTvBank = null;
    target.mTvBankChild = null;
    target.mEtBankCard = null;
    target.mEtLeftPhone = null;
    target.mTvTitleRight = null;

    // Each listener must be removed because the anonymous listeners capture target. If left
    // attached, a view that outlives the activity would keep it reachable and could still deliver
    // clicks to it.
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvShopAddrView.setOnClickListener(null);
    tvShopAddrView = null;
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    tvAccountAddrView.setOnClickListener(null);
    tvAccountAddrView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvBankChildView.setOnClickListener(null);
    tvBankChildView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
