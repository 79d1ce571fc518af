// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

/**
 * 一次地图状态变更
 */
public final class MapStatusUpdate {

    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
