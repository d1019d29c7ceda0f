/*
 * A route point carrying a list index and a sortIndex that defaults to -1; the copy constructor
 * copies both after the base copy.
 */
package com.didi.hawiinav.route.data;

public class PassPoint extends RoutePoint {
    public int sortIndex = -1;
    public int index;

    public PassPoint() {

    }

    public PassPoint(PassPoint other) {
        super(other);
        index = other.index;
        sortIndex = other.sortIndex;
    }
}
