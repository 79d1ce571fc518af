// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String mCity;
    String mKeyword;

    public PoiCitySearchOption() {
    }

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
