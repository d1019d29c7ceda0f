/* Stand-in for the DiDi location SDK (GPS): a location fix as the SDK hands it out. */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class DIDILocation {
    private final double latitude;
    private final double longitude;
    private final float bearing;
    private final float accuracy;

    public DIDILocation(double latitude, double longitude, float bearing, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.accuracy = accuracy;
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

    public float getAccuracy() {
        return accuracy;
    }

    /** A fix is usable when it has coordinates. */
    public boolean isEffective() {
        return latitude != 0 || longitude != 0;
    }

    public static double distanceBetween(DIDILocation a, DIDILocation b) {
        if (a == null || b == null) {
            return 0;
        }
        return distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    @Override
    public String toString() {
        return "DIDILocation{" + latitude + "," + longitude + ", bearing=" + bearing + ", accuracy=" + accuracy + "}";
    }
}
