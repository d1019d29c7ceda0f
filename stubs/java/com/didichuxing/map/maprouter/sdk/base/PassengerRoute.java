/* Stand-in for the map-router SDK: a passenger with the route from his position to the pickup point. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class PassengerRoute extends PassengerInfo {
    public List<LatLng> points;

    public PassengerRoute(String orderId, String passengerId) {
        super(orderId, passengerId);
    }
}
