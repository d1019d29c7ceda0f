/*
 * Holds a map point with its type, speed, weight, level, distance and name. equals treats two
 * points as equal when distance, level, type, speed and mapPoint match, ignoring weight and name.
 * toString prints type, speed, point and weight.
 */
package com.didi.hawiinav.route;

import com.didi.map.core.point.GeoPoint;

public class EyePoint {

    public GeoPoint mapPoint;
    public int eyeType;
    public int speed;
    public int weight;
    public int level;
    public int distance;   // 距离路线
    public String name = "";

    @Override
    public String toString() {
        return "eyeType: " + eyeType +
                " speed: " + speed +
                " mapPoint: " + mapPoint +
                " weight: " + weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EyePoint)) {
            return false;
        }

        EyePoint other = (EyePoint) obj;
        return this.distance == other.distance &&
                this.level == other.level &&
                this.eyeType == other.eyeType &&
                this.speed == other.speed &&
                this.mapPoint.equals(other.mapPoint);
    }
}
