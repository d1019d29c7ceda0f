package com.didi.nav.sdk.common.utils;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** The fix as a map position; null without a fix. */
    public static LatLng toLatLng(DIDILocation location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
