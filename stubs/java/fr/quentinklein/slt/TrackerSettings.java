// Stand-in for simple-location-tracker (fr.quentinklein.slt), which no registry serves: only the
// members this app calls, written from its callers.
package fr.quentinklein.slt;

/**
 * 定位来源与超时
 */
public class TrackerSettings {

    boolean mUseGPS = true;
    boolean mUseNetwork = true;
    boolean mUsePassive = true;
    int mTimeout = -1;

    public TrackerSettings() {
    }

    public TrackerSettings setUseGPS(boolean useGPS) {
        mUseGPS = useGPS;
        return this;
    }

    public TrackerSettings setUseNetwork(boolean useNetwork) {
        mUseNetwork = useNetwork;
        return this;
    }

    public TrackerSettings setUsePassive(boolean usePassive) {
        mUsePassive = usePassive;
        return this;
    }

    /**
     * 毫秒；小于等于 0 表示不限时
     */
    public TrackerSettings setTimeout(int timeout) {
        mTimeout = timeout;
        return this;
    }
}
