/*
 * Tells whether a fix from the location SDK or from the navigation data has a position: it must be
 * non-null, with neither coordinate within 1e-6 of zero.
 */
package com.didi.nav.sdk.driver.utils;

import com.didi.common.navigation.data.LocationInfo;

/** Checks on location fixes. */
public final class LocationUtils {

    private LocationUtils() {
    }

    /** A fix with a position (not 0,0). */
    public static boolean isValid(com.didichuxing.bigdata.dp.locsdk.DIDILocation location) {
        // One zero coordinate is enough to reject a fix: latitude 0 with longitude 116.4 fails.
        return location != null && !CoordinateUtils.isZeroCoordinate(location.getLatitude())
                && !CoordinateUtils.isZeroCoordinate(location.getLongitude());
    }

    public static boolean isValidLocation(LocationInfo location) {
        return location != null && !CoordinateUtils.isZeroCoordinate(location.latitude)
                && !CoordinateUtils.isZeroCoordinate(location.longitude);
    }
}
