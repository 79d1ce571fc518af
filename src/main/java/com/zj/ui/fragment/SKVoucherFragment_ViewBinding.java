/*
 * Binds a SKVoucherFragment to its inflated layout. The constructor looks up each required view in
 * source and stores it in the fragment's fields. Eight image views also get a debouncing click
 * listener that forwards to target.onClick. Those eight views are also kept in this binder's own
 * fields so that unbind can detach their listeners later. unbind must come after construction and
 * can run only once: it nulls every fragment field, detaches and drops each listener, and a second
 * call throws.
 */
package com.zj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

/**
 * Implements Unbinder so the fragment can release every view reference and click listener this
 * binder set up, through one call.
 */
public class SKVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs, and unbind uses a null value here to tell that
     * the bindings were already cleared.
     */
    private SKVoucherFragment target;

    /**
     * This field and the seven View fields below it each hold one clickable view, so that unbind
     * can remove that view's listener without looking it up again.
     */
    private View view2131230961;

    private View view2131230964;

    private View view2131230953;

    private View view2131230956;

    private View view2131230986;

    private View view2131230989;

    private View view2131230936;

    private View view2131230944;

    @UiThread
    public SKVoucherFragment_ViewBinding(final SKVoucherFragment target, View source) {
        this.target = target;

        // Scratch local reused for each clickable view, because that view is needed both for the
        // typed fragment field and for attaching the listener.
        View view;
        target.mLlLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
        target.mLlIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'mLlIdCard'", LinearLayout.class);
        target.mLlShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'mLlShop'", LinearLayout.class);
        target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
        // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
        // View is also stored in a binder field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_licese_left, "field 'mIvLiceseLeft' and method 'onClick'");
        target.mIvLiceseLeft = Utils.castView(view, R.id.iv_licese_left, "field 'mIvLiceseLeft'", ImageView.class);
        view2131230961 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through, so the single onClick handler shared by all
                // eight images must tell them apart, for example by the view's id.
                target.onClick(p0);
            }
        });
        // The Blank and Load images beside each clickable image are only assigned to fields; no
        // listener is attached, so unbind has nothing to detach for them.
        target.mIvLiceseLeftBlank = Utils.findRequiredViewAsType(source, R.id.iv_licese_left_blank, "field 'mIvLiceseLeftBlank'", ImageView.class);
        target.mIvLiceseLeftLoad = Utils.findRequiredViewAsType(source, R.id.iv_licese_left_load, "field 'mIvLiceseLeftLoad'", ImageView.class);
        // The only RelativeLayout bound here; the other bound views are LinearLayouts or
        // ImageViews.
        target.mRlLinceseBank = Utils.findRequiredViewAsType(source, R.id.rl_licensebank, "field 'mRlLinceseBank'", RelativeLayout.class);
        // Same lookup, cast, store and listen steps as the left license image, for the right-hand
        // one.
        view = Utils.findRequiredView(source, R.id.iv_licese_right, "field 'mIvLicenseRight' and method 'onClick'");
        target.mIvLicenseRight = Utils.castView(view, R.id.iv_licese_right, "field 'mIvLicenseRight'", ImageView.class);
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvLicenseRightBlank = Utils.findRequiredViewAsType(source, R.id.iv_licese_right_blank, "field 'mIvLicenseRightBlank'", ImageView.class);
        target.mIvLicenseRightLoad = Utils.findRequiredViewAsType(source, R.id.iv_licese_right_load, "field 'mIvLicenseRightLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_left, "field 'mIvIdLeft' and method 'onClick'");
        target.mIvIdLeft = Utils.castView(view, R.id.iv_id_left, "field 'mIvIdLeft'", ImageView.class);
        view2131230953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvIdLeftBlank = Utils.findRequiredViewAsType(source, R.id.iv_id_left_blank, "field 'mIvIdLeftBlank'", ImageView.class);
        target.mIvIdLeftLoad = Utils.findRequiredViewAsType(source, R.id.iv_id_left_load, "field 'mIvIdLeftLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_right, "field 'mIvIdRight' and method 'onClick'");
        target.mIvIdRight = Utils.castView(view, R.id.iv_id_right, "field 'mIvIdRight'", ImageView.class);
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvIdRightBlank = Utils.findRequiredViewAsType(source, R.id.iv_id_right_blank, "field 'mIvIdRightBlank'", ImageView.class);
        target.mIvIdRightLoad = Utils.findRequiredViewAsType(source, R.id.iv_id_right_load, "field 'mIvIdRightLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_left, "field 'mIvShopLeft' and method 'onClick'");
        target.mIvShopLeft = Utils.castView(view, R.id.iv_shop_left, "field 'mIvShopLeft'", ImageView.class);
        view2131230986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvShopLeftBlank = Utils.findRequiredViewAsType(source, R.id.iv_shop_left_blank, "field 'mIvShopLeftBlank'", ImageView.class);
        target.mIvShopLeftLoad = Utils.findRequiredViewAsType(source, R.id.iv_shop_left_load, "field 'mIvShopLeftLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_right, "field 'mIvShopRight' and method 'onClick'");
        target.mIvShopRight = Utils.castView(view, R.id.iv_shop_right, "field 'mIvShopRight'", ImageView.class);
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvShopRightBlank = Utils.findRequiredViewAsType(source, R.id.iv_shop_right_blank, "field 'mIvShopRightBlank'", ImageView.class);
        target.mIvShopRightLoad = Utils.findRequiredViewAsType(source, R.id.iv_shop_right_load, "field 'mIvShopRightLoad'", ImageView.class);
        // The agreement and environment sections bind only a left clickable image, unlike the
        // license, ID and shop sections, which each have a left and a right one.
        view = Utils.findRequiredView(source, R.id.iv_agree_left, "field 'mIvAgreeLeft' and method 'onClick'");
        target.mIvAgreeLeft = Utils.castView(view, R.id.iv_agree_left, "field 'mIvAgreeLeft'", ImageView.class);
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvAgreeLeftBlank = Utils.findRequiredViewAsType(source, R.id.iv_agree_left_blank, "field 'mIvAgreeLeftBlank'", ImageView.class);
        target.mIvAgreeLeftLoad = Utils.findRequiredViewAsType(source, R.id.iv_agree_left_load, "field 'mIvAgreeLeftLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_envir_left, "field 'mIvEnvirLeft' and method 'onClick'");
        target.mIvEnvirLeft = Utils.castView(view, R.id.iv_envir_left, "field 'mIvEnvirLeft'", ImageView.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvEnvirLeftBlank = Utils.findRequiredViewAsType(source, R.id.iv_envir_left_blank, "field 'mIvEnvirLeftBlank'", ImageView.class);
        target.mIvEnvirLeftLoad = Utils.findRequiredViewAsType(source, R.id.iv_envir_left_load, "field 'mIvEnvirLeftLoad'", ImageView.class);
    }

    /**
     * Marked CallSuper, so any override has to call this method or the bindings and listeners stay
     * in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        SKVoucherFragment target = this.target;
        // Copying to a local before the check makes a repeated unbind fail fast with
        // IllegalStateException instead of dereferencing null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so this binder holds no reference to the fragment
        // after the call.
        this.target = null;

        // After these assignments, fragment code that reads any of these fields gets null, so it
        // must not touch them once unbind has run.
        target.mLlLicense = null;
        target.mLlIdCard = null;
        target.mLlShop = null;
        target.mLlAgreement = null;
        target.mIvLiceseLeft = null;
        target.mIvLiceseLeftBlank = null;
        target.mIvLiceseLeftLoad = null;
        target.mRlLinceseBank = null;
        target.mIvLicenseRight = null;
        target.mIvLicenseRightBlank = null;
        target.mIvLicenseRightLoad = null;
        target.mIvIdLeft = null;
        target.mIvIdLeftBlank = null;
        target.mIvIdLeftLoad = null;
        target.mIvIdRight = null;
        target.mIvIdRightBlank = null;
        target.mIvIdRightLoad = null;
        target.mIvShopLeft = null;
        target.mIvShopLeftBlank = null;
        target.mIvShopLeftLoad = null;
        target.mIvShopRight = null;
        target.mIvShopRightBlank = null;
        target.mIvShopRightLoad = null;
        target.mIvAgreeLeft = null;
        target.mIvAgreeLeftBlank = null;
        target.mIvAgreeLeftLoad = null;
        target.mIvEnvirLeft = null;
        target.mIvEnvirLeftBlank = null;
        target.mIvEnvirLeftLoad = null;

        // Each anonymous listener captures target, so its listener has to be removed before the
        // reference is dropped; otherwise the view would keep the fragment reachable.
        view2131230961.setOnClickListener(null);
        view2131230961 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230953.setOnClickListener(null);
        view2131230953 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        // The last of the eight clickable views; after this line every View field in the binder is
        // null.
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
    }
}
