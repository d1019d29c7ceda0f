/* Stand-in for the SWIG wrapper of the native navigation engine's guidance-info struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

public class RGDIInfo_t {
    private final RGDIIntersection_t infoDIIntersection = new RGDIIntersection_t();
    private int distanceOfVehicleToTarget;

    public RGDIIntersection_t getInfoDIIntersection() {
        return infoDIIntersection;
    }

    public int getDistanceOfVehicleToTarget() {
        return distanceOfVehicleToTarget;
    }

}
