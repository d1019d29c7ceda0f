/*
 * Holds one position matched onto a route: raw and attached points, route point indexes, heading,
 * confidence, distances and times. index is -1 until set, and toString prints validity, both
 * points, index and direction.
 */
package com.didi.hawiinav.route;

import com.didi.map.core.point.GeoPoint;

public class AttachedPoint {
    public GeoPoint location;
    public GeoPoint point;
    public int index = -1;
    public int nextPointIndex;
    public boolean valid;
    public float direction;
    public float confidence;
    public float distanceToRoute;
    public float offsetDistance;
    public long elapsedTime;
    public long time;
    public long lastUpdateTime;

    @Override
    public String toString() {
        return "[isValidAttach:" + valid + " location:(" + location + "),attached:(" + point + ")," +
                "prePointIndex:" + index +
                ",direction:" + direction +
                "]";
    }
}
