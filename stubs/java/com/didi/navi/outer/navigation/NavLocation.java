/* Stand-in for the navigation engine's location value: a GPS fix as the engine takes it in (WGS84 degrees, bearing, accuracy, fix time). */
package com.didi.navi.outer.navigation;

public class NavLocation {
    public double latitude;
    public double longitude;
    public float bearing;
    public float accuracy;
    public float speed;
    /** Fix time, ms. */
    public long time;
    public String provider = "gps";

    public NavLocation() {
    }

    public NavLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "NavLocation{" + latitude + "," + longitude + ", bearing=" + bearing + ", accuracy=" + accuracy + "}";
    }
}
