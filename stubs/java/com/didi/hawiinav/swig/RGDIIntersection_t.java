/* Stand-in for the SWIG wrapper of the native navigation engine's intersection struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

public class RGDIIntersection_t {
    public long intersection;
    public String roadName;
    public String outRoadName;
    public long actionLength;
    public long connectLength;
    private final RGMapRoutePoint_t targetPos = new RGMapRoutePoint_t();

    public long getIntersection() {
        return intersection;
    }

    public RGMapRoutePoint_t getTargetPos() {
        return targetPos;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getOutRoadName() {
        return outRoadName;
    }

    public long getActionLength() {
        return actionLength;
    }

    public long getConnectLength() {
        return connectLength;
    }
}
