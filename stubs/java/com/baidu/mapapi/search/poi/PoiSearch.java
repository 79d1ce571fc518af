// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市内检索：在后台线程用 android.location.Geocoder 按“城市 + 关键字”查地点，结果在主线程回调；
 * 查不到（或没有 Geocoder / Context）时回 RESULT_NOT_FOUND。destroy 之后不再回调。
 */
public class PoiSearch {

    private static final int MAX_RESULTS = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private volatile boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        if (option == null || option.mKeyword == null || mDestroyed) return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = search(option);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed && mListener != null) mListener.onGetPoiResult(result);
                    }
                });
            }
        }, "PoiSearch").start();
        return true;
    }

    private static PoiResult search(PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        Context context = SDKInitializer.getContext();
        if (context != null && Geocoder.isPresent()) {
            String query = option.mCity != null ? option.mCity + option.mKeyword : option.mKeyword;
            try {
                List<Address> addresses = new Geocoder(context).getFromLocationName(query, MAX_RESULTS);
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (!address.hasLatitude() || !address.hasLongitude()) continue;
                        PoiInfo poi = new PoiInfo();
                        // Only location is filled in, while Baidu's PoiInfo also carries the
                        // place's name, address and uid.
                        poi.location = new LatLng(address.getLatitude(), address.getLongitude());
                        pois.add(poi);
                    }
                }
            } catch (Exception e) {
                // 查询失败按未找到处理
            }
        }
        // Failures and empty answers alike give RESULT_NOT_FOUND here, while Baidu's SDK has
        // further codes such as NETWORK_ERROR.
        return new PoiResult(pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, pois);
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
