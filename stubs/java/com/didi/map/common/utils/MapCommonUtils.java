/* Stand-in for the map SDK's common helpers: the clock, and a device id (no device-id service here, so one random id per process). */
package com.didi.map.common.utils;

import java.util.UUID;

public final class MapCommonUtils {
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    private MapCommonUtils() {
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
