/* Stand-in for the navigation engine's GPS fix: a plain position with accuracy and heading. */
package com.didi.navi.outer.navigation;

public class GpsLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getDirection() {
        return direction;
    }
}
