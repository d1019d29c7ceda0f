package com.didi.nav.sdk.driver.utils;

import com.didichuxing.apollo.sdk.Apollo;

/** Remote toggles of the order map pages. */
public final class NavToggles {

    private NavToggles() {
    }

    /** Without a start point, wait for the first good GPS fix and plan again. */
    public static boolean isRegisterLocationEnabled() {
        return Apollo.getToggle("map_nav_route_wait_location").allow();
    }

    /** Track when no fix came within a minute of waiting. */
    public static boolean isLocationTimeoutCheckEnabled() {
        return Apollo.getToggle("map_nav_route_location_timeout").allow();
    }
}
