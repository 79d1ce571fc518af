// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
