// Stand-in for simple-location-tracker (fr.quentinklein.slt), which no registry serves: only the
// members this app calls, written from its callers.
package fr.quentinklein.slt;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用 LocationManager 在设定的来源上监听，拿到第一个位置即 onLocationFound 并停止；
 * 超时仍没有位置（或没有可用来源、没有权限）则 onTimeout。
 */
public abstract class LocationTracker {

    private final TrackerSettings mSettings;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mListening;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!mListening) return;
            // Listening stops after the first fix. The library keeps calling onLocationFound for
            // each update until stopListening is called.
            stopListening();
            onLocationFound(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mListening) return;
            stopListening();
            onTimeout();
        }
    };

    public LocationTracker(Context context, TrackerSettings settings) {
        mSettings = settings;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public abstract void onLocationFound(Location location);

    public abstract void onTimeout();

    public void startListening() {
        if (mListening) return;
        mListening = true;
        List<String> providers = new ArrayList<>();
        if (mSettings.mUseGPS) providers.add(LocationManager.GPS_PROVIDER);
        if (mSettings.mUseNetwork) providers.add(LocationManager.NETWORK_PROVIDER);
        if (mSettings.mUsePassive) providers.add(LocationManager.PASSIVE_PROVIDER);
        int listening = 0;
        if (mLocationManager != null) {
            for (String provider : providers) {
                try {
                    if (mLocationManager.isProviderEnabled(provider)) {
                        mLocationManager.requestLocationUpdates(provider, 0, 0, mListener, Looper.getMainLooper());
                        listening++;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // 没有定位权限或没有这个来源
                }
            }
        }
        if (listening == 0) {
            mHandler.post(mTimeoutRunnable);
        } else if (mSettings.mTimeout > 0) {
            mHandler.postDelayed(mTimeoutRunnable, mSettings.mTimeout);
        }
    }

    public void stopListening() {
        mListening = false;
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (mLocationManager != null) mLocationManager.removeUpdates(mListener);
    }
}
