/* Stand-in for the map location SDK's GPS fix: a plain position value. */
package com.didi.map.location;

public class GpsLocation {
    public double latitude;
    public double longitude;
    public float speed;
    public float bearing;
    public long timestamp;
}
