/* Stand-in for the map-router SDK: a carpool passenger and the last position known for him. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.common.navigation.data.NavLatLng;

public class PassengerLocation extends PassengerInfo {

    public PassengerLocation(String orderId, String passengerId) {
        super(orderId, passengerId);
    }

    public NavLatLng getPosition() {
        return getLocation() == null ? null : new NavLatLng(getLocation().latitude, getLocation().longitude);
    }
}
