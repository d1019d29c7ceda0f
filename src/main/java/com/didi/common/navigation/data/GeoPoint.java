/*
 * Mutable coordinate pair; the constructor sets both public fields, which can change later.
 */
package com.didi.common.navigation.data;

public class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
