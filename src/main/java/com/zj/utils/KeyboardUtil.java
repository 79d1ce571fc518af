/*
 * Hides the soft keyboard by asking InputMethodManager to close input for a view's window token;
 * the Activity overload takes the focused view and falls back to the decor view.
 */
package com.zj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtil {

    /**
     * 收起页面上的软键盘
     */
    public static void hindKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view belongs to the same window, so its token still works when nothing has
        // focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hindKeyBoard(view);
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hindKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
