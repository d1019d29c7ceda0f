/*
 * Converts a location fix to a map LatLng by passing it to LocationUtils.toLatLng, which gives
 * null for a null fix.
 */
package com.didi.nav.sdk.common.util;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class LocationConverter {

    private LocationConverter() {
    }

    public static LatLng toLatLng(DIDILocation location) {
        return LocationUtils.toLatLng(location);
    }
}
