package com.didi.nav.sdk.driver.psglocation;

import com.didi.map.outer.model.Marker;

/** The markers of one passenger on the map. */
class PassengerMarkerEntry {
    final String passengerId;
    Marker marker;
    Marker labelMarker;
    int status;
    boolean isNight;

    PassengerMarkerEntry(String passengerId) {
        this.passengerId = passengerId;
    }
}
