/* Stand-in for the navigation engine SDK's entry: no native engine loads here, so init only marks the SDK as started. */
package com.didi.navi.outer.navigation;

public final class NavSdk {
    private static volatile boolean initialized;

    private NavSdk() {
    }

    /** Starts the SDK once; later calls do nothing. */
    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
