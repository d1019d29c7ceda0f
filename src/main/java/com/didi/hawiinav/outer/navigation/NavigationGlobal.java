package com.didi.hawiinav.outer.navigation;

/** Who the navigation requests are sent for: the client id and version the app sets at start. */
public final class NavigationGlobal {
    public static String clientId;
    public static String clientVersion = "";

    private NavigationGlobal() {
    }

    public static String getClientVersion() {
        return clientVersion;
    }
}
