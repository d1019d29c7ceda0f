package com.didi.nav.sdk.driver.utils;

import com.didi.common.navigation.data.LocationInfo;

/** Checks on location fixes. */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isValidLocation(LocationInfo location) {
        return location != null && !CoordinateUtils.isZeroCoordinate(location.latitude)
                && !CoordinateUtils.isZeroCoordinate(location.longitude);
    }
}
