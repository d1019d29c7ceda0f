/*
 * Static converters between lists of outer map LatLng and route request ViaPoint entries, with one
 * entry per point in the same order.
 */
package com.didi.map.sdk.sharetrack.soso.inner;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.ArrayList;
import java.util.List;

/** Converts via points between map positions and route request entries. */
public class ViaPointConverter {
    /**
     * A null list gives null and an empty list gives an empty list. Each entry gets only its point
     * set, so three points yield three ViaPoints with nothing else filled.
     */
    public static List<DriverRouteParamReq.ViaPoint> toViaPoints(List<LatLng> points) {
        if (points == null) {
            return null;
        }
        List<DriverRouteParamReq.ViaPoint> viaPoints = new ArrayList<>();
        for (LatLng point : points) {
            DriverRouteParamReq.ViaPoint viaPoint = new DriverRouteParamReq.ViaPoint();
            viaPoint.point = point;
            viaPoints.add(viaPoint);
        }
        return viaPoints;
    }

    public static List<LatLng> toLatLngList(List<DriverRouteParamReq.ViaPoint> viaPoints) {
        if (viaPoints == null) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        for (DriverRouteParamReq.ViaPoint viaPoint : viaPoints) {
            points.add(viaPoint.point);
        }
        return points;
    }
}
