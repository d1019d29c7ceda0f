/*
 * Static flag for the user-location session feature; it is off until
 * setUserLocSessionEnabled(true) is called and is not persisted.
 */
package com.sdk.poibase;

/**
 * poibase 功能开关
 */
public class PoiFeatureSwitch {
    private static boolean userLocSessionEnabled = false;

    public static boolean isUserLocSessionEnabled() {
        return userLocSessionEnabled;
    }

    public static void setUserLocSessionEnabled(boolean enabled) {
        userLocSessionEnabled = enabled;
    }
}
