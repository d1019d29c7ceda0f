package com.didi.nav.sdk.common.util;

/** How routes are requested during a navigation, picked from the nav status when navigation starts. */
public class NavigationRouteRequester {

    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_NORMAL = 2;
    public static final int MODE_ALTERNATE = 3;

    private int mode = MODE_NONE;

    public void initDefault() {
        mode = MODE_DEFAULT;
    }

    public void initNormal() {
        mode = MODE_NORMAL;
    }

    public void initAlternate() {
        mode = MODE_ALTERNATE;
    }

    public void release() {
        mode = MODE_NONE;
    }
}
