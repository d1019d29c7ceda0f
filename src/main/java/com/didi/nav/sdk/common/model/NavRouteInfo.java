package com.didi.nav.sdk.common.model;

/** Where a route leads: the point (and its name) a third-party navigation is opened to. */
public class NavRouteInfo {
    private final double latitude;
    private final double longitude;
    private final String name;

    public NavRouteInfo(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
