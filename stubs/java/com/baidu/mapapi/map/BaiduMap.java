// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

/**
 * 地图对象：记下状态（中心点、缩放、我的位置、定位图层设置）。animateMapStatus 在主线程下一轮消息里
 * 依次回调 onMapStatusChangeStart / onMapStatusChange / onMapStatusChangeFinish，并通知 MapView 重画。
 */
public class BaiduMap {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mOnChanged;
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMapStatusChangeListener mStatusChangeListener;

    BaiduMap(Runnable onChanged) {
        mOnChanged = onChanged;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mOnChanged.run();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mOnChanged.run();
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        // The configuration is only stored and nothing reads it, so mode, direction and custom
        // marker change nothing on screen, unlike the Baidu SDK, which draws its location layer
        // with them.
        mMyLocationConfiguration = configuration;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.mStatus == null) return;
        final MapStatus status = update.mStatus.target != null ? update.mStatus
                : new MapStatus(mMapStatus.target, update.mStatus.zoom);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = mStatusChangeListener;
                if (listener != null) listener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                mMapStatus = status;
                mOnChanged.run();
                listener = mStatusChangeListener;
                if (listener != null) listener.onMapStatusChange(status);
                listener = mStatusChangeListener;
                if (listener != null) listener.onMapStatusChangeFinish(status);
            }
        });
    }

    /**
     * 清掉覆盖物（这里不画覆盖物，只让 MapView 重画）
     */
    public void clear() {
        mOnChanged.run();
    }

    public interface OnMapStatusChangeListener {

        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
