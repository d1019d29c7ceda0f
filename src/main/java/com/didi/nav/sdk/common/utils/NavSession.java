package com.didi.nav.sdk.common.utils;

import java.util.UUID;

/** The nav session of this app run and the route being driven. */
public final class NavSession {

    private static final String SESSION_ID = UUID.randomUUID().toString();
    private static volatile String routeId = "";

    private NavSession() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getRouteId() {
        return routeId;
    }

    public static void setRouteId(String id) {
        routeId = id == null ? "" : id;
    }
}
