// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the real one uploads reports to its
// own servers; this one only writes them to the device log, nothing leaves the machine.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, String error) {
        Log.e(TAG, "reportError: " + error);
    }
}
