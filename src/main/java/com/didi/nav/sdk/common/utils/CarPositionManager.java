/*
 * Keeps a map reference and, on each location update, moves the map's position marker to the fix
 * and turns it to the fix's bearing. destroy drops the map, so later updates do nothing.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/** Moves the car (position) marker of a map to each new location fix. */
public class CarPositionManager {

    private final Context context;
    private MapController map;

    public CarPositionManager(Context context, MapController map) {
        this.context = context;
        this.map = map;
    }

    public void updateLocation(DIDILocation location) {
        // Returns early after destroy or when there is no fix.
        if (map == null || location == null) {
            return;
        }
        Marker car = map.getPositionMarker();
        car.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        car.setRotation(location.getBearing());
    }

    public void destroy() {
        map = null;
    }
}
