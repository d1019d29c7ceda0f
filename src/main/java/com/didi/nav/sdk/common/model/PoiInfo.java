/*
 * Holds an immutable place of an order: a map point with a name and a place id. All three are set
 * once in the constructor and read through getters.
 */
package com.didi.nav.sdk.common.model;

import com.didi.map.outer.model.LatLng;

/** A place of the order: point, name and place id. */
public class PoiInfo {
    private final LatLng point;
    private final String name;
    private final String uid;

    public PoiInfo(LatLng point, String name, String uid) {
        this.point = point;
        this.name = name;
        this.uid = uid;
    }

    public LatLng getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
