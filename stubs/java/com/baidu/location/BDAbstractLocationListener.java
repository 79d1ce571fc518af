// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
// members this app calls, written from its callers. Fixes come from Android's LocationManager.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
