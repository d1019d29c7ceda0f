/* Stand-in for the navigation engine's driver route request: only the entry types (avoid zone, way point, route parameter, order point) the callers pass along. */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class AvoidZone {
    }

    public static class WayPoint {
    }

    public static class RouteParam {
    }

    public static class OrderPoint {
    }
}
