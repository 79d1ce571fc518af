// Stand-in for the zxing-library of com.uuzuche.lib_zxing, which no registry serves: only the
// members this app calls, written from its callers. There is no camera here.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * 扫码界面的设置与回调
 */
public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    private static boolean sLightEnabled;

    /**
     * 扫码界面用的布局
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) return;
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 闪光灯开关；没有相机，只记下状态
     */
    public static void isLightEnable(boolean enable) {
        sLightEnabled = enable;
    }

    public static boolean isLightEnabled() {
        return sLightEnabled;
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
