/* Stand-in for the navigation engine's global session info: the values the engine would keep (no device id here). */
package com.didi.navi.outer.navigation;

import com.didi.map.core.point.GeoPoint;

public class NavigationInfo {
    public static GeoPoint carPosition = new GeoPoint();
    public static Integer startCoordinate = 0;
    private static String imei = "";

    public static String getImei() {
        return imei;
    }
}
