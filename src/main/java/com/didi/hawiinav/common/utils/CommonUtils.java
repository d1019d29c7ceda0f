package com.didi.hawiinav.common.utils;

/**
 * The navigation's display and request settings that route requests carry (day/night, north-up, traffic, road names,
 * route nodes), and whether request retries are held back. The host sets them; the values here are the engine's
 * defaults.
 */
public final class CommonUtils {
    /** Tag route requests carry to say which navigation asked. */
    public static final String NAV_TAG = "hawaii_driver";

    private static volatile boolean dayMode = true;
    private static volatile boolean northMode;
    private static volatile int trafficFlag = 1;
    private static volatile boolean roadNameEnabled = true;
    private static volatile boolean nodeEnabled = true;
    private static volatile boolean retryBlocked;

    private CommonUtils() {
    }

    public static boolean isDayMode() {
        return dayMode;
    }

    public static void setDayMode(boolean day) {
        dayMode = day;
    }

    /** Whether the map is shown north-up (else heading-up). */
    public static boolean isNorthMode() {
        return northMode;
    }

    public static void setNorthMode(boolean north) {
        northMode = north;
    }

    /** 1: routes come with their traffic; 0: without. */
    public static int getTrafficFlag() {
        return trafficFlag;
    }

    public static void setTrafficFlag(int flag) {
        trafficFlag = flag;
    }

    public static boolean isRoadNameEnabled() {
        return roadNameEnabled;
    }

    public static boolean isNodeEnabled() {
        return nodeEnabled;
    }

    /** While true, a failed route request is not tried again (it ends with its error at once). */
    public static boolean isRetryBlocked() {
        return retryBlocked;
    }
}
