package com.didi.common.navigation.data;

/** A located fix: position plus heading, where it came from, how exact it is and when. */
public class NavLocation extends LocationInfo {
    public float direction;
    public String provider;
    public float accuracy;
    public long time;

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

    /** A fix without coordinates (0,0) is not a usable position. */
    public boolean isValid() {
        return latitude != 0 && longitude != 0;
    }
}
