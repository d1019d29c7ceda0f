/*
 * Holds a route point index with an action's length, id, type and count, all zero by default;
 * toString prints only the index and length.
 */
package com.didi.hawiinav.route;

public class PointAction {
    public int pointIndex = 0;
    public int actionLength = 0;
    public int actionId = 0;
    public int actionType = 0;
    public int count = 0;

    @Override
    public String toString() {
        return "[pointIndex:" + this.pointIndex +
                ",actionLength:" + this.actionLength +
                "]";
    }
}
