package com.didi.hawiinav.route;

import com.didi.map.common.utils.GeoUtils;
import com.didi.map.outer.model.LatLng;

/** Camera rotation for driving from one point to the next: the bearing, 0..360 degrees clockwise from north. */
final class RotateAngleCalculator {
    private RotateAngleCalculator() {
    }

    static float calculateRotateAngle(LatLng from, LatLng to) {
        float[] results = new float[3];
        GeoUtils.computeDistanceAndBearing(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return (results[1] + 360f) % 360f;
    }
}
