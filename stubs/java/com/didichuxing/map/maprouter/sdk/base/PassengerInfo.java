/* Stand-in for the map-router SDK's passenger record: the order, the passenger, the last known location, the passenger's avatar and order status. */
package com.didichuxing.map.maprouter.sdk.base;

import android.graphics.Bitmap;

import com.didi.common.navigation.data.NavLocation;

public class PassengerInfo {
    /** Where the passenger is picked up, and his marker icon. */
    public RouterPoi point;
    public com.didi.map.outer.model.BitmapDescriptor icon;
    private String orderId;
    private String passengerId;
    private NavLocation location;
    private Bitmap iconBitmap;
    private int status;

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

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public int getStatus() {
        return status;
    }
}
