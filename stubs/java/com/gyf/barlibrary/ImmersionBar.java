// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: only the members
// this app calls, written from its callers.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏工具
 */
public class ImmersionBar {

    /**
     * 已处理过的标题栏
     */
    private static final Map<View, Boolean> sDone = new WeakHashMap<>();

    /**
     * 布局延伸到状态栏下面时，给标题栏加上状态栏高度的上边距（高度固定时一并加高）；否则不动。每个 View 只加一次。
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || sDone.containsKey(view)) return;
        sDone.put(view, Boolean.TRUE);
        int statusBarHeight = drawsUnderStatusBar(activity) ? statusBarHeight(activity) : 0;
        if (statusBarHeight == 0) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static boolean drawsUnderStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return false;
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) return true;
        int ui = window.getDecorView().getSystemUiVisibility();
        return (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
