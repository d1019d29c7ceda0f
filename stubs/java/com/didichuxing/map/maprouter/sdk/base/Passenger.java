/* Stand-in for the map-router SDK: a passenger of the order whose last location is shown on the wait page. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.common.navigation.data.GeoPoint;

public class Passenger extends PassengerInfo {

    public Passenger(String orderId, String passengerId) {
        super(orderId, passengerId);
    }

    /** The passenger's last known position, or null. */
    public GeoPoint getPosition() {
        return getLocation() == null ? null
                : new GeoPoint(getLocation().latitude, getLocation().longitude);
    }
}
