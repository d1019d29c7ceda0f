/*
 * Public mutable logging flag, initialized from PoiConstants.IS_DEBUG.
 */
package com.sdk.poibase;

public class LogConfig {
    public static boolean LOG_ENABLED = PoiConstants.IS_DEBUG;
}
