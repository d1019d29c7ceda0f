/*
 * Static helpers for geographic coordinates: one computes the haversine great-circle distance in
 * meters on a sphere of radius EARTH_RADIUS_M, the other checks latitude/longitude ranges.
 */
package com.didi.sdk.tools.utils;

/**
 * Distance Calculation
 */
public final class GeoUtils {
    private static final double LON_LIMIT = 180.0;
    private static final double LAT_LIMIT = 90.0;


    // Haversine great-circle distance in meters
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double radLon1 = Math.toRadians(lon1);
        double radLon2 = Math.toRadians(lon2);
        // Which point is subtracted from which does not matter, because each half-difference is
        // only used squared through its sine.
        double halfDeltaLat = (radLat1 - radLat2) / 2.0D;
        double halfDeltaLon = (radLon1 - radLon2) / 2.0D;
        double sinHalfLat = Math.sin(halfDeltaLat);
        double sinHalfLon = Math.sin(halfDeltaLon);
        double sinHalfLatSq = sinHalfLat * sinHalfLat;
        double sinHalfLonSq = sinHalfLon * sinHalfLon;
        double haversine = sinHalfLatSq + Math.cos(radLat1) * Math.cos(radLat2) * sinHalfLonSq;
        double result = Math.sqrt(haversine);
        result = Math.asin(result);
        result *= 2.0D;
        // Scales the central angle in radians to meters; one degree along the equator gives
        // 6378137 × π/180 ≈ 111319.5 m.
        result *= EARTH_RADIUS_M;
        return result;
    }

    private GeoUtils() {
    }

    public static boolean isValid(double lat, double lon) {
        // Exactly (0, 0) is rejected, although it lies inside the ranges checked below.
        if (lon == 0.0 && lat == 0.0)
            return false;

        // Limits are inclusive, so ±90 latitude and ±180 longitude pass.
        if (lon > LON_LIMIT || lat > LAT_LIMIT)
            return false;

        if (lon < -LON_LIMIT || lat < -LAT_LIMIT)
            return false;

        return true;
    }

    private static final double EARTH_RADIUS_M = 6378137.0;

    private static final double ORIGIN_LAT = 0.0;

    private static final double ORIGIN_LON = 0.0;
}
