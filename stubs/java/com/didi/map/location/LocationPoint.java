/* Stand-in for the map location SDK's derived position (type 2 = dead-reckoned while GPS is lost): a plain value. */
package com.didi.map.location;

public class LocationPoint extends GpsLocation {
    public int type;
}
