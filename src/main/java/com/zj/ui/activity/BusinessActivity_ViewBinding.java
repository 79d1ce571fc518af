/*
 * Finds the activity's three menu views in a view tree and gives each a debounced click listener
 * that forwards the clicked view to onViewClicked, which tells them apart by id. The one-argument
 * constructor searches the window's decor view. The three views are kept in fields so unbind can
 * remove their listeners. unbind may run once; after that target is null and another call throws.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class BusinessActivity_ViewBinding implements Unbinder {
    private BusinessActivity target;
    /**
     * Kept only so unbind can detach this view's listener later.
     */
    private View view2131231059;
    private View view2131231057;
    private View view2131231058;

    @UiThread
    public BusinessActivity_ViewBinding(BusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming onViewClicked if this id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_youxuan_register, "method 'onViewClicked'");
        view2131231059 = view;
        // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so a
        // double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_youxuan_business_list, "method 'onViewClicked'");
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_youxuan_message, "method 'onViewClicked'");
        view2131231058 = view;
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
        BusinessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops their reference to the activity, then the view fields are
        // cleared too.
        view2131231059.setOnClickListener(null);
        view2131231059 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
    }
}
