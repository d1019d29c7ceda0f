/* Stand-in for the map SDK's screen-density helper: the device's display density. */
package com.didi.map.common.utils;

import android.content.Context;

public final class DpiUtils {
    private DpiUtils() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
