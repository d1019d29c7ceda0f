package com.didi.mait.sdk;

/**
 * Mait bundle manager entry: the user agent its stat events carry.
 */
public class Mait {
    public static String userAgent;
}
