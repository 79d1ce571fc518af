/*
 * Base for dialog fragments. onCreate reads the style, the cancelable flag and the theme from the
 * arguments and applies them. onCreateView inflates the subclass layout into mView, and
 * onViewCreated binds views with ButterKnife before calling initView. onStart then sizes and
 * places the window for the chosen style. show and dismiss catch IllegalStateException, so a call
 * the fragment manager rejects has no effect instead of crashing.
 */
package com.zj.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zj.youxms.R;

public abstract class BaseDialog extends DialogFragment{

    /**
     * 居中显示
     */
    public static final int DIALOG_STYLE_CENTER = 0;

    /**
     * 从底部显示
     */
    public static final int DIALOG_STYLE_BOTTOM = 1;

    /**
     * 全屏显示
     */
    public static final int DIALOG_STYLE_FULL = 2;
    protected         View mView;

    /**
     * Because cancelable defaults to false, back presses and outside taps do not close the dialog
     * unless the arguments enable it.
     */
    private boolean                           cancelable = false;
    private int                               theme = R.style.DialogBaseTheme;
    private int                               style = DIALOG_STYLE_CENTER;
    /**
     * Uses dismissAllowingStateLoss, so dismissing after the host saved its state does not throw;
     * any IllegalStateException that still escapes is ignored.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before DialogFragment builds its Dialog, which is why setStyle below still
        // takes effect; without an arguments bundle the three field defaults are kept.
        Bundle bundle = getArguments();
        if (bundle != null) {
            style = bundle.getInt("DIALOG_STYLE", DIALOG_STYLE_CENTER);
            cancelable = bundle.getBoolean("DIALOG_CANCELABLE", false);
            // When a bundle is present but lacks DIALOG_THEME, the theme becomes DialogFullScreen,
            // not the field default DialogBaseTheme.
            theme = bundle.getInt("DIALOG_THEME", R.style.DialogFullScreen);
        }
        //设置对话框style
        setStyle(STYLE_NORMAL, theme);
        //设置对话框是否可取消
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container,false);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        switch (style) {
            case DIALOG_STYLE_CENTER:
                setWidth();
                break;
            case DIALOG_STYLE_BOTTOM:
                setWidthMatch();
                break;
            case DIALOG_STYLE_FULL:
                setScreenMatch();
                break;
            default:
                setWidth();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mView is the same view passed in here, because onCreateView returned it; binding must
        // come before initView so that subclasses see bound fields.
        ButterKnife.bind(this, mView);
        initView();
    }

    /**
     * 全屏显示
     */
    protected void setScreenMatch() {
        Window window = getDialog().getWindow();
        if(null!=window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.END);
            window.setWindowAnimations(R.style.DialogAnimation_Window);
        }
    }

    /**
     * 居中显示，宽度为屏宽75%，不超过dialog_width
     */
    protected void setWidth() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        if(null!=window) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
            // Width is 75% of the screen width truncated to int, capped at dialog_width: on a 1080
            // px screen this gives 810 px, unless dialog_width is smaller (e.g. 720 px caps it at
            // 720).
            int realWidth = (int) (size.x * 0.75);
            realWidth = realWidth <= width ? realWidth : width;
            window.setLayout(realWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogAnimation_Window);
        }
    }

    /**
     * 底部显示
     */
    protected void setWidthMatch() {
        Window window = getDialog().getWindow();
        if(null!=window) {
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, giving full width and
            // content height.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogBottomAnimation_Window);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag){
        try {
            // DialogFragment.show commits a fragment transaction, which throws
            // IllegalStateException after the host saved its state; in that case the dialog is
            // simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
