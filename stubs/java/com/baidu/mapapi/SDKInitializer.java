// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi;

import android.content.Context;

/**
 * 保存应用 Context，供地理编码和检索使用（MapView 创建时也会登记）
 */
public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        if (context != null) sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
