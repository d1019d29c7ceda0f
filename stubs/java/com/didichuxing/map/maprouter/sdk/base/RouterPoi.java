/* Stand-in for the map-router SDK: a place of the order (origin, destination) with the trip and route it belongs to. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.common.map.model.LatLng;

public class RouterPoi {
    public LatLng latLng;
    public String name;
    public String uid;
    public String tripId;
    public String routeId;
    public String orderId;
    public String travelId;

    public RouterPoi(LatLng latLng, String name) {
        this.latLng = latLng;
        this.name = name;
    }
}
