// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
// members this app calls, written from its callers. Fixes come from Android's LocationManager.
package com.baidu.location;

/**
 * 一次定位结果。坐标是 LocationManager 给出的原样经纬度，地址来自 android.location.Geocoder（可能为空）。
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    int mLocType;
    double mLatitude;
    double mLongitude;
    float mRadius;
    String mAddrStr;
    String mProvince;
    String mCity;
    String mDistrict;
    String mStreet;
    String mStreetNumber;

    /**
     * Only 61 or 161 here. The SDK also reports failure codes, but this stub never does; a failed
     * fix just gets no callback.
     */
    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    /**
     * Android 的定位不给楼层
     */
    public String getFloor() {
        return null;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }
}
