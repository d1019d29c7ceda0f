package com.didi.nav.sdk.common.utils;

import com.didichuxing.apollo.sdk.Apollo;

/** Remote toggles of the nav SDK. */
public final class NavConfig {

    private NavConfig() {
    }

    /** Whether a reroute for driving against a one-way road is told with its own tip. */
    public static boolean isOneWayYawToastEnabled() {
        return Apollo.getToggle("map_nav_one_way_yaw_toast").allow();
    }

    /** Whether the guidance panels are tracked in detail (debug builds of the nav SDK). */
    public static boolean isDebugEnabled() {
        return Apollo.getToggle("map_nav_debug_track").allow();
    }

    /** Whether the passenger's own route choices are planned again with their points (else only the route data is taken). */
    public static boolean isMultiRouteEnabled() {
        return Apollo.getToggle("map_nav_multi_route").allow();
    }

    /** Whether the "reset to the default 3D view" click is tracked. */
    public static boolean isMapResetTrackEnabled() {
        return Apollo.getToggle("map_nav_reset_track").allow();
    }
}
