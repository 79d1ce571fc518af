// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> mAllPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        this.error = error;
        mAllPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }
}
