/*
 * Static helpers that read and write booleans, ints and strings in one private SharedPreferences
 * file named "PREFS_NAME". Each call resolves it through the application context, so any Context
 * reaches the same file. A missing key reads as false, 0 or "", and writes use commit so the
 * caller gets a success flag.
 */
package com.zj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreUtil {
    private static final boolean defalutBoolean = false;

    private static final String defalutString = "";

    private static final int defalutInt = 0;

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        return settings.getBoolean(key, defalutBoolean);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        // A key stored under a different type makes SharedPreferences throw ClassCastException
        // rather than return the default.
        return settings.getInt(key, defalutInt);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        return settings.getString(key, defalutString);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes to disk on the calling thread and returns whether the write succeeded.
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences settings = getSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        return editor.commit();
    }

}
