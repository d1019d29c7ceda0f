package com.didi.sdk.foundation.net;

/**
 * The request engine as the push and location requests reach it: {@link NetManager}'s instance, and a host as a base url.
 */
public final class NetEngine {
    private NetEngine() {
    }

    public static NetManager getInstance() {
        return NetManager.getInstance();
    }

    /** A host (or host env) as a base url ({@link NetManager#getHost(String)}). */
    public static String resolveHost(String host) {
        return NetManager.getHost(host);
    }
}
