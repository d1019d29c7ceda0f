/* Stand-in for the navigation engine's global settings and full navigation: the end guide line (car to destination) is on, as the engine's default; it plans and guides nothing. */
package com.didi.navi.outer.navigation;

public class NavigationManager {
    public static boolean isEndGuideLineEnabled() {
        return true;
    }

    public NavRoute getCurrentRoute() {
        return null;
    }

    public void resumeCalcuteRouteTaskStatus() {
    }

    public void set3D(boolean enabled) {
    }

    public void setStartPosition(com.didi.common.navigation.data.NavLocation start) {
    }

    public void setDestinationPosition(com.didi.map.outer.model.LatLng destination) {
    }

    public void setRouteDownloader(com.didi.navi.outer.json.RouteDownloader downloader) {
    }

    public void startNavi() {
    }
}
