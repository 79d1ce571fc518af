/*
 * Wires BusinessUpImageActivity's views to its fields and its click handler using ButterKnife, and
 * undoes that wiring in unbind. The constructor looks up each id under the given root view, casts
 * the result to the field's type and writes it straight into the activity's fields, so those
 * fields must be visible within this package. Seven of the views also get a debounced click
 * listener that forwards to target.onViewClicked, and a reference to each of these views is kept
 * here as well. unbind may run only once after binding: it clears every field it set and detaches
 * every listener it added.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class BusinessUpImageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and that null is how a second unbind call is
     * detected.
     */
    private BusinessUpImageActivity target;

    /**
     * Clickable views are kept apart from the activity's fields so unbind can still remove their
     * listeners after it has nulled the activity's fields.
     */
    private View viewTvNext;
    private View viewIvBusinessLicense;
    private View viewTvHandCardFrontBg;
    private View viewIvPreviewHandCard;
    private View viewIvPreviewShopDoor;
    private View viewTvShopDoorBg;
    private View viewTvBusinessLicenseBg;

    @UiThread
    public BusinessUpImageActivity_ViewBinding(BusinessUpImageActivity target) {
        // Searches the window's decor view, so each id may sit anywhere in the activity's window.
        // The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessUpImageActivity_ViewBinding(final BusinessUpImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this field-and-method
        // description, when the id is missing under source. castView throws the same way when the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
        // Every listener calls the same onViewClicked, so the activity tells the views apart by
        // the view passed in. DebouncingOnClickListener ignores a click that arrives while an
        // earlier debounced click is still pending re-enable, even if it is on another view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are bound with findRequiredView (any View) or
        // findRequiredViewAsType (checked cast). They are not stored here because there is no
        // listener to remove.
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
        // The lookup id is tv_business_license while the field is mTvBusinessLicenseBg. Binding
        // goes by the id, so renaming that layout id means changing both uses on this line and the
        // next.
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
        // target is copied and then nulled before anything is cleared, so a repeated unbind throws
        // at the check instead of failing on the already-nulled view fields.
        BusinessUpImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null. Any activity code that runs later and
        // touches them gets a NullPointerException unless it checks first.
        target.mTvNext = null;
        target.mHandCardGary = null;
        target.mTvHandLoading = null;
        target.mIvPreviewHandCard = null;
        target.mTvHandCardFrontBg = null;
        target.mIvPreviewShopDoor = null;
        target.mShopDoorGary = null;
        target.mTvShopDoorLoading = null;
        target.mTvShopDoorBg = null;
        target.mIvBusinessLicense = null;
        target.mBusinessLicenseGary = null;
        target.mTvBusinessLicenseLoading = null;
        target.mTvBusinessLicenseBg = null;

        // Removing each listener drops the anonymous listener that holds the activity, so the
        // views stop referencing it. The stored view is then nulled so this object releases it
        // too.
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
