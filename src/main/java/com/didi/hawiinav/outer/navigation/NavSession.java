package com.didi.hawiinav.outer.navigation;

import java.util.UUID;

/** The navigation session route requests belong to, and the navigation SDK version they are sent by. */
public final class NavSession {
    /** Version of the navigation SDK. */
    public static final String NAV_VERSION = "5.2.0";

    private static volatile String sessionId = newId();

    private NavSession() {
    }

    public static String getSessionId() {
        return sessionId;
    }

    /** Starts a new session (a new navigation); its requests carry the new id. */
    public static String newSession() {
        sessionId = newId();
        return sessionId;
    }

    public static String getNavVersion() {
        return NAV_VERSION;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
