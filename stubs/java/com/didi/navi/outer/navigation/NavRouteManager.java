/* Stand-in for the navigation engine's route state: no engine runs here, the flags are only kept. */
package com.didi.navi.outer.navigation;

public final class NavRouteManager {
    private static volatile boolean navigating;
    private static volatile boolean following;
    private static volatile int waypointOptions;

    private NavRouteManager() {
    }

    public static void setNavigating(boolean value) {
        navigating = value;
    }

    public static void setFollowing(boolean value) {
        following = value;
    }

    public static void setWaypoints(int options) {
        waypointOptions = options;
    }
}
