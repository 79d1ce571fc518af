/*
 * Binds CheckCodeActivity's four @BindView fields with ButterKnife and attaches debounced click
 * listeners to the resend and submit views, matching the ids in its @OnClick. Both listeners
 * forward to onViewClicked. unbind nulls the fields and removes both listeners, and throws if it
 * is called a second time.
 */
package com.zj.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zj.youxms.R;

public class CheckCodeActivity_ViewBinding implements Unbinder {
    private CheckCodeActivity target;

    private View viewTvNext;
    private View viewTvCode;

    @UiThread
    public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
        // Looks up ids under the window's decor view, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        // mTvCode and mTvNext are both fields and click sources. Each is looked up once, cast to
        // TextView, and its view kept so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.yx_rerification_btn, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.yx_rerification_btn, "field 'mTvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_nextstep, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_nextstep, "field 'mTvNext'", TextView.class);
        viewTvNext = view;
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
        CheckCodeActivity target = this.target;
        // A null target means unbind already ran, and a repeated call is rejected with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInfo = null;
        target.mTvCode = null;
        target.mEtCode = null;
        target.mTvNext = null;

        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
