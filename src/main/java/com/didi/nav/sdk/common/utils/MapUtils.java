/*
 * Map-side helpers: dp-to-pixel rounding and a coordinate sanity check.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.outer.model.LatLng;

public final class MapUtils {

    private MapUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A usable coordinate: inside the earth's range and not the empty (0, 0). */
    public static boolean isValidLatLng(LatLng latLng) {
        // For example, (0, 0) fails, (0, 116.4) passes and (91, 0) fails; a null position fails
        // before any field is read.
        return latLng != null
                && Math.abs(latLng.latitude) <= 90 && Math.abs(latLng.longitude) <= 180
                && (latLng.latitude != 0 || latLng.longitude != 0);
    }
}
