/*
 * Public, mutable coordinate pair set by the constructor; equality is by identity because equals
 * is not overridden.
 */
package com.didi.common.navigation.data;

public class NavLatLng {
    public double latitude;
    public double longitude;

    public NavLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
