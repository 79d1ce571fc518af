/*
 * Binds BusinessUpImageShopProveActivity's views with ButterKnife, in the same pattern as
 * BusinessUpImageActivity_ViewBinding but with extra description TextViews and FrameLayout
 * containers. The constructor finds each id under the root view, checks its type and assigns it
 * directly to the activity's package-visible fields. It attaches a debounced click listener to
 * seven views, all forwarding to target.onViewClicked, and keeps those views so their listeners
 * can be removed later. unbind reverses everything once: it nulls all twenty activity fields,
 * clears the seven listeners, and throws if it is called again.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class BusinessUpImageShopProveActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. A null value here means unbind has already run.
     */
    private BusinessUpImageShopProveActivity target;

    /**
     * These fields point to the seven clickable views. They hold those views independently of the
     * activity's fields, which unbind nulls first.
     */
    private View viewTvNext;
    private View viewIvPreviewHandCard;
    private View viewTvHandCardFrontBg;
    private View viewIvPreviewShopDoor;
    private View viewTvShopDoorBg;
    private View viewIvBusinessLicense;
    private View viewTvBusinessLicenseBg;

    @UiThread
    public BusinessUpImageShopProveActivity_ViewBinding(BusinessUpImageShopProveActivity target) {
        // Uses the whole window's decor view as the search root. The layout must already be
        // attached, because every lookup below is required and throws if its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessUpImageShopProveActivity_ViewBinding(final BusinessUpImageShopProveActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // the cast fails. It names both the field and the handler so the failing binding can be
        // located.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
        // The anonymous listener captures the final target parameter. Each click goes through
        // DebouncingOnClickListener.doClick into onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Labels and containers with no click handling are bound without listeners. Every one of
        // these ids must still exist in each layout this activity inflates, or binding throws
        // before the screen is usable.
        target.mTvRegisterStepDesc = Utils.findRequiredViewAsType(source, R.id.tv_register_step_desc, "field 'mTvRegisterStepDesc'", TextView.class);
        target.mHandCardGary = Utils.findRequiredView(source, R.id.hand_card_gary, "field 'mHandCardGary'");
        target.mTvHandLoading = Utils.findRequiredViewAsType(source, R.id.tv_hand_loading, "field 'mTvHandLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard' and method 'onViewClicked'");
        target.mIvPreviewHandCard = Utils.castView(view, R.id.iv_preview_hand_card, "field 'mIvPreviewHandCard'", ImageView.class);
        viewIvPreviewHandCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg' and method 'onViewClicked'");
        target.mTvHandCardFrontBg = Utils.castView(view, R.id.tv_hand_card_front_bg, "field 'mTvHandCardFrontBg'", TextView.class);
        viewTvHandCardFrontBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType accepts FrameLayout or any subclass. Changing the layout element
        // to another container type would make binding throw here at startup.
        target.mTvOpenAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_account_desc, "field 'mTvOpenAccountDesc'", TextView.class);
        target.mFlOpenAccount = Utils.findRequiredViewAsType(source, R.id.fl_open_account, "field 'mFlOpenAccount'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_preview_shop_door, "field 'mIvPreviewShopDoor' and method 'onViewClicked'");
        target.mIvPreviewShopDoor = Utils.castView(view, R.id.iv_preview_shop_door, "field 'mIvPreviewShopDoor'", ImageView.class);
        viewIvPreviewShopDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShopDoorGary = Utils.findRequiredView(source, R.id.shop_door_gary, "field 'mShopDoorGary'");
        target.mTvShopDoorLoading = Utils.findRequiredViewAsType(source, R.id.tv_shop_door_loading, "field 'mTvShopDoorLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_door_bg, "field 'mTvShopDoorBg' and method 'onViewClicked'");
        target.mTvShopDoorBg = Utils.castView(view, R.id.tv_shop_door_bg, "field 'mTvShopDoorBg'", TextView.class);
        viewTvShopDoorBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPreviewShopDoorDesc = Utils.findRequiredViewAsType(source, R.id.tv_preview_shop_door_desc, "field 'mTvPreviewShopDoorDesc'", TextView.class);
        target.mFlPreviewShopDoor = Utils.findRequiredViewAsType(source, R.id.fl_preview_shop_door, "field 'mFlPreviewShopDoor'", FrameLayout.class);
        target.mTvBusinessLicenseDesc = Utils.findRequiredViewAsType(source, R.id.tv_business_license_desc, "field 'mTvBusinessLicenseDesc'", TextView.class);
        target.mFlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.fl_business_license, "field 'mFlBusinessLicense'", FrameLayout.class);
        // Views bound to a field and a click are handled in three steps: find the view once, cast
        // it into the field, then remember it for listener removal. This keeps the lookup count at
        // one per id.
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'mIvBusinessLicense' and method 'onViewClicked'");
        target.mIvBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
        viewIvBusinessLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBusinessLicenseGary = Utils.findRequiredView(source, R.id.business_license_gary, "field 'mBusinessLicenseGary'");
        target.mTvBusinessLicenseLoading = Utils.findRequiredViewAsType(source, R.id.tv_business_license_loading, "field 'mTvBusinessLicenseLoading'", ImageView.class);
        // The lookup id is tv_business_license, while the field is mTvBusinessLicenseBg. The
        // binding follows the id, so any id rename must be made on this line and the next.
        view = Utils.findRequiredView(source, R.id.tv_business_license, "field 'mTvBusinessLicenseBg' and method 'onViewClicked'");
        target.mTvBusinessLicenseBg = Utils.castView(view, R.id.tv_business_license, "field 'mTvBusinessLicenseBg'", TextView.class);
        viewTvBusinessLicenseBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before any field, so a second call fails at this check rather than
        // partway through with half the state reset.
        BusinessUpImageShopProveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here. A new binding added above needs a
        // matching line in this list, or the activity keeps a view reference after unbind.
        target.mTvNext = null;
        target.mTvRegisterStepDesc = null;
        target.mHandCardGary = null;
        target.mTvHandLoading = null;
        target.mIvPreviewHandCard = null;
        target.mTvHandCardFrontBg = null;
        target.mTvOpenAccountDesc = null;
        target.mFlOpenAccount = null;
        target.mIvPreviewShopDoor = null;
        target.mShopDoorGary = null;
        target.mTvShopDoorLoading = null;
        target.mTvShopDoorBg = null;
        target.mTvPreviewShopDoorDesc = null;
        target.mFlPreviewShopDoor = null;
        target.mTvBusinessLicenseDesc = null;
        target.mFlBusinessLicense = null;
        target.mIvBusinessLicense = null;
        target.mBusinessLicenseGary = null;
        target.mTvBusinessLicenseLoading = null;
        target.mTvBusinessLicenseBg = null;

        // Detaching the listeners breaks the view-to-activity reference held by each anonymous
        // listener. Nulling the stored views then releases them from this binding object.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewIvPreviewHandCard.setOnClickListener(null);
        viewIvPreviewHandCard = null;
        viewTvHandCardFrontBg.setOnClickListener(null);
        viewTvHandCardFrontBg = null;
        viewIvPreviewShopDoor.setOnClickListener(null);
        viewIvPreviewShopDoor = null;
        viewTvShopDoorBg.setOnClickListener(null);
        viewTvShopDoorBg = null;
        viewIvBusinessLicense.setOnClickListener(null);
        viewIvBusinessLicense = null;
        viewTvBusinessLicenseBg.setOnClickListener(null);
        viewTvBusinessLicenseBg = null;
    }
}
