package com.didi.nav.sdk.common.util;

import com.didichuxing.apollo.sdk.Apollo;

/** Remote switches of the nav features. */
public final class NavFeatureSwitch {

    private NavFeatureSwitch() {
    }

    /** Whether the passenger's route choices are planned again from the position to the pickup point. */
    public static boolean useRouteWithPoi() {
        return Apollo.getToggle("map_nav_route_with_poi").allow();
    }
}
