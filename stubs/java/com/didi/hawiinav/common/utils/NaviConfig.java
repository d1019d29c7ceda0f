/* Stand-in for the navigation SDK's remote config: route events are passed on to the map as map data, as the SDK's default. */
package com.didi.hawiinav.common.utils;

public class NaviConfig {
    public static boolean isMapDataEnabled() {
        return true;
    }
}
