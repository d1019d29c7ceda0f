/*
 * Static converters between lists of outer map LatLng and route request WayPoint entries, with one
 * entry per point in the same order.
 */
package com.didi.map.sdk.sharetrack.soso.inner;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.ArrayList;
import java.util.List;

/** Converts way points between map positions and route request entries. */
public class WayPointConverter {
    /**
     * A null list gives null and an empty list gives an empty list. Each entry gets only its point
     * set, so two points yield two WayPoints with nothing else filled.
     */
    public static List<DriverRouteParamReq.WayPoint> toWayPointParams(List<LatLng> points) {
        if (points == null) {
            return null;
        }
        List<DriverRouteParamReq.WayPoint> wayPoints = new ArrayList<>();
        for (LatLng point : points) {
            DriverRouteParamReq.WayPoint wayPoint = new DriverRouteParamReq.WayPoint();
            wayPoint.point = point;
            wayPoints.add(wayPoint);
        }
        return wayPoints;
    }

    public static List<LatLng> toLatLngs(List<DriverRouteParamReq.WayPoint> wayPoints) {
        if (wayPoints == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (DriverRouteParamReq.WayPoint wayPoint : wayPoints) {
            points.add(wayPoint.point);
        }
        return points;
    }
}
