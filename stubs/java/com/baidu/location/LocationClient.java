// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
// members this app calls, written from its callers. Fixes come from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位客户端：先取 LocationManager 最近的已知位置，没有时向可用来源请求更新；
 * 每个位置（需要地址时先经 Geocoder 查地址，在后台线程）在主线程交给已登记的监听。
 * scanSpan 小于 1000 时拿到一个位置即停；没有权限或没有来源时不回调。
 */
public class LocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mUpdateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!mStarted) return;
            if (mOption.mScanSpan < 1000) stopUpdates();
            deliver(location);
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

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void restart() {
        stop();
        mStarted = true;
        if (mLocationManager == null) return;
        List<String> providers = providers();
        Location last = null;
        for (String provider : providers) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有定位权限或没有这个来源
            }
        }
        if (last != null) {
            deliver(last);
            if (mOption.mScanSpan < 1000) return;
        }
        long minTime = Math.max(mOption.mScanSpan, 0);
        for (String provider : providers) {
            try {
                if (mLocationManager.isProviderEnabled(provider)) {
                    mLocationManager.requestLocationUpdates(provider, minTime, 0, mUpdateListener, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有定位权限或没有这个来源
            }
        }
    }

    public void stop() {
        mStarted = false;
        stopUpdates();
    }

    private void stopUpdates() {
        if (mLocationManager != null) mLocationManager.removeUpdates(mUpdateListener);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (mOption.mOpenGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.add(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    private void deliver(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation bdLocation = toBDLocation(location);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mStarted) return;
                        for (BDAbstractLocationListener listener : mListeners) {
                            listener.onReceiveLocation(bdLocation);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation bdLocation = new BDLocation();
        // Only two result codes come out of this stub: 61 for a GPS fix and 161 for any other
        // source, including the passive one. The Baidu SDK also reports failures such as 62 or 167
        // to the listener, but here a failed fix produces no callback.
        bdLocation.mLocType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        bdLocation.mLatitude = location.getLatitude();
        bdLocation.mLongitude = location.getLongitude();
        bdLocation.mRadius = location.getAccuracy();
        if (mOption.mIsNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.mAddrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    bdLocation.mProvince = address.getAdminArea();
                    bdLocation.mCity = address.getLocality();
                    bdLocation.mDistrict = address.getSubLocality();
                    bdLocation.mStreet = address.getThoroughfare();
                    bdLocation.mStreetNumber = address.getSubThoroughfare();
                }
            } catch (Exception e) {
                // 查不到地址时只给坐标
            }
        }
        return bdLocation;
    }
}
