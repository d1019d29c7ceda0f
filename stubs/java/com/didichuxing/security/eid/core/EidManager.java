/* Stand-in for the eID card-reader SDK: there is no reader here; init only keeps the server settings. */
package com.didichuxing.security.eid.core;

public final class EidManager {
    private static String host;

    private EidManager() {
    }

    public static void init(String appId, String host, int port, int timeout) {
        EidManager.host = host;
    }
}
