/*
 * Supplies fixed base addresses for the POI service and the common service.
 */
package com.sdk.address.util;

public class ServerUrls {
    private static final String COMMON_URL = "https://common.example";
    private static final String POI_URL = "https://poi.map.example";

    public static String getPoiUrl() {
        return POI_URL;
    }

    public static String getCommonUrl() {
        return COMMON_URL;
    }
}
