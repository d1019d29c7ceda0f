package com.didi.hawiinav.route;

/** A route id as later requests carry it: a numeric id in base 36, any other id as it is. */
public final class RouteIdCodec {
    private RouteIdCodec() {
    }

    public static String encode(String routeId) {
        if (routeId == null || routeId.isEmpty()) {
            return "";
        }
        try {
            return Long.toString(Long.parseLong(routeId), 36);
        } catch (NumberFormatException e) {
            return routeId;
        }
    }
}
