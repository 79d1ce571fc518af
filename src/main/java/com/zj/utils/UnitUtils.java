/*
 * Converts between dp and px with the display density, adding 0.5 before truncating so the result
 * rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
 */
package com.zj.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class UnitUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
