package com.didi.hawiinav.route;

import com.didi.map.core.point.GeoPoint;

public class AttachedPoint {
    public GeoPoint location;
    public GeoPoint attachedPoint;
    public int prePointIndex = -1;
    public int nextPointIndex;
    public boolean validAttach;
    public float direction;
    public float speed;
    public float distanceToRoute;
    public float offsetDistance;
    public long elapsedTime;
    public long updateTime;
    public long lastUpdateTime;

    @Override
    public String toString() {
        return "[isValidAttach:" + validAttach + " location:(" + location + "),attached:(" + attachedPoint + ")," +
                "prePointIndex:" + prePointIndex +
                ",direction:" + direction +
                "]";
    }
}
