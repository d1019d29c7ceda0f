/*
 * Formats a message with String.format, then hands it to PoiLogger.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiLogger;

public class LogUtil {
    public static void d(String tag, String format, Object... args) {
        PoiLogger.log(tag, String.format(format, args));
    }
}
