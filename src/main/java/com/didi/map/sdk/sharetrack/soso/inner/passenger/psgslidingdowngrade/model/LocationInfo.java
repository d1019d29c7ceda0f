/*
 * An immutable position: latitude and longitude as doubles and a float bearing, all fixed in the
 * constructor and read through getters only.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.model;

public class LocationInfo {
    private final double latitude;
    private final double longitude;
    private final float bearing;

    public LocationInfo(double latitude, double longitude, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }
}
