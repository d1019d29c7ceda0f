/* Stand-in for the DiDi map renderer camera update factory of the navigation side: a scroll leaves the kept position as is. */
package com.didi.map.outer.map;

public class MapCameraUpdates {
    public static CameraUpdate scrollBy(int x, int y) {
        return new CameraUpdate(null);
    }
}
