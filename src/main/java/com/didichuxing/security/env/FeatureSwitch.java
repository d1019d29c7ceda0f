/*
 * Reports the feature switch as on: isEnabled returns true unconditionally.
 */
package com.didichuxing.security.env;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
