/*
 * Reads the app's versionName from PackageManager for its own package, using the application
 * instance so callers need no Context.
 */
package com.zj.utils;

import android.content.pm.PackageManager;

import com.zj.XmsApp;

/**
 * 应用版本
 */
public class YXVersionUtil {

    /**
     * 清单里的 versionName，取不到时返回空串
     */
    public static String getVersionName() {
        XmsApp app = XmsApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package; the checked exception is mapped to "".
            return "";
        }
    }
}
