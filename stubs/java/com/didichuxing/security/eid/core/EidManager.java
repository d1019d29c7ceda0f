/* Stand-in for the eID card-reader SDK: there is no reader here; init has nothing to set up. */
package com.didichuxing.security.eid.core;

public final class EidManager {
    private EidManager() {
    }

    public static void init(String appId, String host, int port, int timeout) {
    }
}
