// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members
// this app calls, written from its callers. Searches use android.location.Geocoder.
package com.baidu.mapapi.search.core;

/**
 * 检索结果基类
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
