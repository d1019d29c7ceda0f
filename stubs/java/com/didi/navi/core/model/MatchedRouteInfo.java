/* Stand-in for the navigation engine's match of the car on the route: the position the engine put the car at; nothing is matched onto a route here (no route id, link or geo index). */
package com.didi.navi.core.model;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public class MatchedRouteInfo {
    private final LatLng position;
    private final DIDILocation location;

    public MatchedRouteInfo(LatLng position, DIDILocation location) {
        this.position = position;
        this.location = location;
    }

    public LatLng getPosition() {
        return position;
    }

    public LatLng getPos() {
        return position;
    }

    public float getDirection() {
        return location != null ? location.getBearing() : 0;
    }

    public float getSpeed() {
        return 0;
    }

    public float getAccuracy() {
        return location != null ? location.getAccuracy() : 0;
    }

    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    public long getRouteId() {
        return 0;
    }

    public int getGeoIndex() {
        return -1;
    }

    public int getGeoDistance() {
        return 0;
    }

    public long getLinkId() {
        return 0;
    }
}
