// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;

import java.util.Locale;

/**
 * 地图控件：不画地图，只用一行文字显示 BaiduMap 记下的中心点和我的位置
 */
public class MapView extends FrameLayout {

    private final TextView mStatusText;
    private final BaiduMap mBaiduMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SDKInitializer.getContext() == null) SDKInitializer.initialize(context);
        mStatusText = new TextView(context);
        mStatusText.setGravity(Gravity.CENTER);
        mStatusText.setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        addView(mStatusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBaiduMap = new BaiduMap(new Runnable() {
            @Override
            public void run() {
                updateStatusText();
            }
        });
        updateStatusText();
    }

    private void updateStatusText() {
        StringBuilder sb = new StringBuilder();
        MapStatus status = mBaiduMap.getMapStatus();
        if (status.target != null) {
            sb.append(String.format(Locale.US, "%.6f, %.6f", status.target.latitude, status.target.longitude));
        }
        MyLocationData location = mBaiduMap.getLocationData();
        if (mBaiduMap.isMyLocationEnabled() && location != null) {
            if (sb.length() > 0) sb.append("\n");
            sb.append(String.format(Locale.US, "● %.6f, %.6f", location.latitude, location.longitude));
        }
        mStatusText.setText(sb);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    /**
     * 不画缩放按钮，无事可做
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * 不画比例尺，无事可做
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * 没有渲染线程，无事可做
     */
    public void onResume() {
    }

    /**
     * The body is empty, like onResume, whereas the Baidu SDK pauses its map rendering here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
