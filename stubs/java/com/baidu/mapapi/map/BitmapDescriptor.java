// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves (and whose real
// renderer is native): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

/**
 * 地图上用的图标（此处只作参数类型）
 */
public final class BitmapDescriptor {

    private BitmapDescriptor() {
    }
}
