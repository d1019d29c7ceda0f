package com.didi.hawiinav.route;

import com.didi.navi.outer.navigation.NavLocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/** A fix of the location SDK as the navigation's location. */
public final class LocationConverter {
    private LocationConverter() {
    }

    public static NavLocation convert(DIDILocation location) {
        NavLocation nav = new NavLocation(location.getLatitude(), location.getLongitude());
        nav.bearing = location.getBearing();
        nav.accuracy = location.getAccuracy();
        // the location SDK's fix carries no time of its own: it is taken when it is converted
        nav.time = System.currentTimeMillis();
        return nav;
    }
}
