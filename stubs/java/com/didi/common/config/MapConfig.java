/* Stand-in for the common (vendor-neutral) map SDK configuration: default (vendor navigation for GOOGLE) */
package com.didi.common.config;

import android.content.Context;

public class MapConfig {
    public static boolean useDidiNavigation(Context context) {
        return false;
    }
}
