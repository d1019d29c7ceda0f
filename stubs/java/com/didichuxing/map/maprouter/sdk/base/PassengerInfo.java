/* Stand-in for the map-router SDK's passenger record: the order, the passenger and the last known location. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.common.navigation.data.NavLocation;

public class PassengerInfo {
    private String orderId;
    private String passengerId;
    private NavLocation location;

    public PassengerInfo(String orderId, String passengerId) {
        this.orderId = orderId;
        this.passengerId = passengerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public NavLocation getLocation() {
        return location;
    }

    public void setLocation(NavLocation location) {
        this.location = location;
    }
}
