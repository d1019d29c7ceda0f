/* Stand-in for the navigation engine version query of the common map SDK: reports API level 1 */
package com.didi.common.util;

public class NavigationUtil {
    /** API level of the navigation engine bundled with the map SDK. */
    private static final int NAV_API_VERSION = 1;

    public static int getNavApiVersion() {
        return NAV_API_VERSION;
    }
}
