package com.didi.nav.sdk.driver.utils;

import com.didichuxing.apollo.sdk.Apollo;

/** Remote toggles of the driver's order pages. */
public final class DriverConfig {

    private DriverConfig() {
    }

    /** Whether the first 10 s of a page are timed for tracking (did the driver confirm?). */
    public static boolean isPickupEnabled() {
        return Apollo.getToggle("map_nav_pickup_timer").allow();
    }
}
