/* Stand-in for the navigation engine's driver route request: the entry types (avoid zone, way point, route parameter, order point) the callers pass along, and the values the builder is given, sent as JSON. */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    private final java.util.Map<String, Object> values;

    private DriverRouteParamReq(java.util.Map<String, Object> values) {
        this.values = values;
    }

    /** The request as the engine sends it. */
    public byte[] toByteArray() {
        return new com.google.gson.Gson().toJson(values).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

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

    /** Builds the request from the values it is given. */
    public static class Builder {
        private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder autoStartNavi(boolean value) {
            return put("autoStartNavi", value);
        }

        public Builder defaultNaviEngine(String value) {
            return put("defaultNaviEngine", value);
        }

        public Builder bizType(int value) {
            return put("bizType", value);
        }

        public Builder didiVersion(String value) {
            return put("didiVersion", value);
        }

        public Builder driverId(String value) {
            return put("driverId", value);
        }

        public Builder startPoint(com.didi.common.navigation.data.NavLocation value) {
            return put("startPoint", value);
        }

        public Builder endPoint(com.didi.common.navigation.data.NavLocation value) {
            return put("endPoint", value);
        }

        public Builder startPoint(com.didi.navi.outer.navigation.GpsLocation value) {
            return put("startPoint", value);
        }

        public Builder endPoint(com.didi.navi.outer.navigation.GpsLocation value) {
            return put("endPoint", value);
        }

        public Builder offRoute(boolean value) {
            return put("offRoute", value);
        }

        public Builder orderId(String value) {
            return put("orderId", value);
        }

        public Builder orderStage(int value) {
            return put("orderStage", value);
        }

        public Builder phoneNum(String value) {
            return put("phoneNum", value);
        }

        public Builder token(String value) {
            return put("token", value);
        }

        public Builder travelId(String value) {
            return put("travelId", value);
        }

        public Builder ticket(String value) {
            return put("ticket", value);
        }

        public Builder imei(String value) {
            return put("imei", value);
        }

        public Builder sdkVersion(String value) {
            return put("sdkVersion", value);
        }

        public Builder tag(String value) {
            return put("tag", value);
        }

        public Builder traceId(String value) {
            return put("traceId", value);
        }

        public Builder wayPoints(java.util.List<WayPoint> value) {
            return put("wayPoints", value);
        }

        public Builder viaPoints(java.util.List<ViaPoint> value) {
            return put("viaPoints", value);
        }

        public Builder naviState(int value) {
            return put("naviState", value);
        }

        public DriverRouteParamReq build() {
            return new DriverRouteParamReq(values);
        }
    }
}
