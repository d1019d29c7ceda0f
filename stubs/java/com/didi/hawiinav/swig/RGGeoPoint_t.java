/* Stand-in for the SWIG wrapper of the native navigation engine's geo point struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

public class RGGeoPoint_t {
    public double lng;
    public double lat;

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
