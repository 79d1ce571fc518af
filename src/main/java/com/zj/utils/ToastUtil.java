/*
 * Shows a Toast with the given text, passing duration straight to Toast.makeText.
 */
package com.zj.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
