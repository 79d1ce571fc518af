// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * 逆地理编码结果：坐标及其所在省市区
 */
public class ReverseGeoCodeResult extends SearchResult {

    private LatLng mLocation;
    private AddressComponent mAddressDetail;

    ReverseGeoCodeResult(ERRORNO error, LatLng location, AddressComponent addressDetail) {
        this.error = error;
        mLocation = location;
        mAddressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
