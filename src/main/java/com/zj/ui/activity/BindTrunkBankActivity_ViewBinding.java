/*
 * Looks up the activity's search box and bank list in a view tree and assigns them to its fields,
 * failing if either view is missing or of the wrong type. The one-argument constructor uses the
 * window's decor view as that tree. unbind clears the fields and may be called only once.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zj.widgets.ClearEditText;
import com.zj.youxms.R;

public class BindTrunkBankActivity_ViewBinding implements Unbinder {
    private BindTrunkBankActivity target;

    @UiThread
    public BindTrunkBankActivity_ViewBinding(BindTrunkBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindTrunkBankActivity_ViewBinding(BindTrunkBankActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtSearch'", ClearEditText.class);
        target.mRcTrunkBank = Utils.findRequiredViewAsType(source, R.id.rc_trunk_bank, "field 'mRcTrunkBank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTrunkBankActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRcTrunkBank = null;
    }
}
