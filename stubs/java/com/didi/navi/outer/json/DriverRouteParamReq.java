/* Stand-in for the navigation engine's driver route request: only the entry types (avoid zone, way point, route parameter, order point) the callers pass along. */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class AvoidZone {
    }

    public static class WayPoint {
        public com.didi.map.outer.model.LatLng point;
    }

    public static class RouteParam {
        /** "lng,lat" */
        public String point;
        public String uid;
        public int type;
        public String name;
    }

    public static class OrderPoint {
    }

    /** A point the route must pass (pickup of another passenger, ...). */
    public static class RoutePoint {
        public com.didi.map.outer.model.LatLng point;
    }

    /** A way point of the route with the order it belongs to. */
    public static class PassPoint {
        public com.didi.map.outer.model.LatLng latLng;
        public String pointId;
        public String orderId;
        public int pointType;
    }
}
