/* Stand-in for the navigation engine's remote switches (Apollo): no toggle server here, so every switch is off. */
package com.didi.hawiinav.common.utils;

public final class NavSwitches {
    private NavSwitches() {
    }

    public static boolean useLocalRouteStatus() {
        return false;
    }
}
