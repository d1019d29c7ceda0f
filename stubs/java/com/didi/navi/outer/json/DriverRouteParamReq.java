/* Stand-in for the navigation engine's driver route request: only the entry types (avoid zone, way point, route parameter, order point) the callers pass along. */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class AvoidZone {
    }

    public static class WayPoint {
        public com.didi.map.outer.model.LatLng point;
    }

    /** A via point the route must pass. */
    public static class ViaPoint {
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

    /** Builds the request; the route server is the engine's, so nothing here reads the values back. */
    public static class Builder {
        public Builder autoStartNavi(boolean value) {
            return this;
        }

        public Builder defaultNaviEngine(String value) {
            return this;
        }

        public Builder bizType(int value) {
            return this;
        }

        public Builder didiVersion(String value) {
            return this;
        }

        public Builder driverId(String value) {
            return this;
        }

        public Builder startPoint(com.didi.common.navigation.data.NavLocation value) {
            return this;
        }

        public Builder endPoint(com.didi.common.navigation.data.NavLocation value) {
            return this;
        }

        public Builder startPoint(com.didi.navi.outer.navigation.GpsLocation value) {
            return this;
        }

        public Builder endPoint(com.didi.navi.outer.navigation.GpsLocation value) {
            return this;
        }

        public Builder offRoute(boolean value) {
            return this;
        }

        public Builder orderId(String value) {
            return this;
        }

        public Builder orderStage(int value) {
            return this;
        }

        public Builder phoneNum(String value) {
            return this;
        }

        public Builder token(String value) {
            return this;
        }

        public Builder travelId(String value) {
            return this;
        }

        public Builder ticket(String value) {
            return this;
        }

        public Builder imei(String value) {
            return this;
        }

        public Builder sdkVersion(String value) {
            return this;
        }

        public Builder tag(String value) {
            return this;
        }

        public Builder traceId(String value) {
            return this;
        }

        public Builder wayPoints(java.util.List<WayPoint> value) {
            return this;
        }

        public Builder viaPoints(java.util.List<ViaPoint> value) {
            return this;
        }

        public Builder naviState(int value) {
            return this;
        }

        public DriverRouteParamReq build() {
            return new DriverRouteParamReq();
        }
    }
}
