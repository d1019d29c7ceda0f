package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

import com.didi.map.outer.model.LatLng;

class AngleUtil {
    /** The angle equal to {@code target} (mod 360) that lies nearest to {@code current}. */
    static float nearestAngle(float current, float target) {
        float angle = target;
        while (angle - current > 180) {
            angle -= 360;
        }
        while (angle - current < -180) {
            angle += 360;
        }
        return angle;
    }

    /** Compass bearing in degrees (0 = north, clockwise) from one point to another. */
    static float bearingBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static float angleDiff(float from, float to) {
        return to - from;
    }
}
