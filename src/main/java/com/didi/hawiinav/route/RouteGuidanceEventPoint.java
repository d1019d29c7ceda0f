/*
 * Holds one guidance event (an intersection manoeuvre) filled from a native RGDIInfo_t and copied
 * via clone. fillFrom sets only the intersection-related fields; sequence, userTag,
 * totalDistanceLeft and extraFlag keep whatever they held before.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.RGDIInfo_t;

public class RouteGuidanceEventPoint implements Cloneable {
    public int     sequence;
    public int     type;
    public String  roadName;
    public String  roadNameShort;
    public int     arrowPicUrl;
    public int     totalDistanceLeft;
    public int     extraFlag;
    public int     connectLength;

    public int     userTag;
    public int     intersection;
    public int     intersectionId;
    public String  outRoadName;
    public String  outRoadNameShort;
    public int     actionLength;
    public int     distance;

    public RouteGuidanceEventPoint() {

    }

    /**
     * Object.clone makes a shallow field copy. All fields are primitives or Strings, so the copy
     * shares no mutable state with the source.
     */
    public RouteGuidanceEventPoint copy() throws CloneNotSupportedException {
        return (RouteGuidanceEventPoint) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Always sets type to 1. intersection and intersectionId receive the same value, and
     * arrowPicUrl receives the target coordinate index. Each short name equals its full name,
     * since both go through RouteTextUtil.truncate with 64.
     */
    public void fillFrom(RGDIInfo_t point) {

        type = 1;
        intersection = (int) point.getInfoDIIntersection().getIntersection();
        arrowPicUrl = point.getInfoDIIntersection().getTargetPos().getCoorIdx();
        roadName = RouteTextUtil.truncate(point.getInfoDIIntersection().getRoadName(),64);
        roadNameShort = RouteTextUtil.truncate(point.getInfoDIIntersection().getRoadName(),64);
        intersectionId = (int) point.getInfoDIIntersection().getIntersection();
        distance = point.getDistanceOfVehicleToTarget();
        outRoadName = RouteTextUtil.truncate(point.getInfoDIIntersection().getOutRoadName(),64);
        outRoadNameShort = RouteTextUtil.truncate(point.getInfoDIIntersection().getOutRoadName(),64);
        actionLength = (int) point.getInfoDIIntersection().getActionLength();
        connectLength = (int) point.getInfoDIIntersection().getConnectLength();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("RouteGuidanceEventPoint:");
        result.append("userTag:" + userTag);
        result.append(" arrowPicUrl:" + arrowPicUrl);
        result.append(" intersection:" + intersection);
        result.append(" distance:" + distance);
        result.append(" type:" + type);
        result.append(" totalDistanceLeft:" + totalDistanceLeft);

        return result.toString();
    }
}
