/* Stand-in for the SWIG wrapper of the native navigation engine's route-point struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

public class RGMapRoutePoint_t {
    public int coorIdx;
    private final RGGeoPoint_t geoPoint = new RGGeoPoint_t();

    public int getCoorIdx() {
        return coorIdx;
    }

    public RGGeoPoint_t getGeoPoint() {
        return geoPoint;
    }
}
