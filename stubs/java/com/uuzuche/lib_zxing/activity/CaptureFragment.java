// Stand-in for the zxing-library of com.uuzuche.lib_zxing, which no registry serves: only the
// members this app calls, written from its callers. There is no camera here.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 扫码界面：显示 setFragmentArgs 给的布局。没有相机，解码结果由解码方以消息发给 getHandler()：
 * obj 为非空 String 时当作解出的文字交给 onAnalyzeSuccess，obj 为空串时 onAnalyzeFailed；
 * 其他消息（如重新开始预览）让界面回到等待扫码的状态。
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback mAnalyzeCallback;
    private boolean mScanning = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof String) {
                if (!mScanning || mAnalyzeCallback == null) return;
                mScanning = false;
                String text = (String) msg.obj;
                if (text.isEmpty()) {
                    mAnalyzeCallback.onAnalyzeFailed();
                } else {
                    Bitmap barcode = msg.getData() != null ? (Bitmap) msg.getData().getParcelable("barcode_bitmap") : null;
                    mAnalyzeCallback.onAnalyzeSuccess(barcode, text);
                }
            } else {
                mScanning = true;
            }
        }
    };

    public CaptureFragment() {
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle != null ? bundle.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) return inflater.inflate(layoutId, container, false);
        // With no layout id given, this shows an empty FrameLayout. The library inflates its own
        // default scan layout with a camera preview.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
