// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
// members this app calls, written from its callers. Fixes come from Android's LocationManager.
package com.baidu.location;

/**
 * 定位参数
 */
public class LocationClientOption {

    boolean mIsNeedAddress;
    boolean mOpenGps;
    String mCoorType;
    int mScanSpan;

    public LocationClientOption() {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    /**
     * 记下要求的坐标系；这里不做坐标转换，给出的是 LocationManager 的原样经纬度
     */
    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /**
     * 连续定位的间隔（毫秒）；小于 1000 只定位一次
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }
}
