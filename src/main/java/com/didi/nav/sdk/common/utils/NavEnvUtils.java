package com.didi.nav.sdk.common.utils;

import com.didichuxing.apollo.sdk.Apollo;

public final class NavEnvUtils {

    private NavEnvUtils() {
    }

    /** Whether DiDi's own (local) navigation is the default when the driver chose none. */
    public static boolean isLocalNavDefault() {
        return Apollo.getToggle("map_nav_local_default").allow();
    }
}
