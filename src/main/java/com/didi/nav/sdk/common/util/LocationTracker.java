package com.didi.nav.sdk.common.util;

import com.didi.map.outer.model.LatLng;

/** Keeps the last position the navigation view reported and how sure it is (0-100). */
public class LocationTracker {

    private LatLng position;
    private int confidence;

    public void updatePosition(LatLng position, int confidence) {
        this.position = position;
        this.confidence = confidence;
    }
}
