// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * 逆地理编码：在后台线程用 android.location.Geocoder 查坐标所在的省市区，结果在主线程回调；
 * 查不到（或没有 Geocoder / Context）时回 RESULT_NOT_FOUND。
 */
public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.mLocation == null) return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = lookUp(option);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) mListener.onGetReverseGeoCodeResult(result);
                    }
                });
            }
        }, "GeoCoder").start();
        return true;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context != null && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(
                        option.mLocation.latitude, option.mLocation.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
                    component.province = address.getAdminArea();
                    component.city = address.getLocality();
                    component.district = address.getSubLocality();
                    return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.mLocation, component);
                }
            } catch (Exception e) {
                // 查询失败按未找到处理
            }
        }
        // Every failure, even an exception thrown by Geocoder, comes out as RESULT_NOT_FOUND here,
        // while Baidu's SDK reports a failed request with other codes such as NETWORK_ERROR.
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, option.mLocation, null);
    }
}
