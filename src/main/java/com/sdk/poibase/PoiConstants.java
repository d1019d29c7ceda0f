/*
 * Holds shared constants for the POI module, such as API version strings and result codes. It also
 * keeps one process-wide enabled flag that starts false and is read and written through static
 * accessors.
 */
package com.sdk.poibase;

public class PoiConstants {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        PoiConstants.enabled = enabled;
    }

    /**
     * An inner class used only to group int result codes.
     */
    public class ResultCode {
        public static final int CODE_666 = 666;
        public static final int  CODE_362 = 362;
        public static final int CODE_310 = 310;

    }

    /**
     * 环境相关
     */
    public final static boolean IS_DEBUG = false;

    /**
     * 旧版本api
     */
    public static final String API_VERSION_OLD = "1.0.1";


    /**
     * 新版本api
     */
    public static final String API_VERSION_NEW = "1.0.2";

    public final static String MAP_DEFAULT = "map_default";
}
