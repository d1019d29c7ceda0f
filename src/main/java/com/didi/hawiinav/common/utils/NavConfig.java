package com.didi.hawiinav.common.utils;

/**
 * The navigation's remote config of reroutes: whether a reroute that takes too long is reported as timed out, after
 * how many seconds and after how many retries. Off unless the host turns it on (no config server here).
 */
public final class NavConfig {
    private static volatile boolean rerouteTimeoutEnabled;
    private static volatile int rerouteTimeoutSeconds = 10;
    private static volatile int rerouteTimeoutRetryCount = 3;

    private NavConfig() {
    }

    public static boolean isRerouteTimeoutEnabled() {
        return rerouteTimeoutEnabled;
    }

    public static int getRerouteTimeoutSeconds() {
        return rerouteTimeoutSeconds;
    }

    public static int getRerouteTimeoutRetryCount() {
        return rerouteTimeoutRetryCount;
    }

    /** Sets the reroute time-out: on or off, after {@code seconds}, or after {@code retryCount} retries. */
    public static void setRerouteTimeout(boolean enabled, int seconds, int retryCount) {
        rerouteTimeoutEnabled = enabled;
        rerouteTimeoutSeconds = seconds;
        rerouteTimeoutRetryCount = retryCount;
    }
}
