/* Stand-in for the navigation engine's live guidance state: no engine runs here, so the state stays at its start values. */
package com.didi.hawiinav.outer.navigation;

import com.didi.map.core.point.GeoPoint;

public final class NavigationHWManager {
    public static GeoPoint rawPosition = new GeoPoint();
    public static GeoPoint destination = new GeoPoint();
    public static long duration;
    public static long routeLength;
    public static long elapsedTime;
    public static long routeVersion;
    public static long startTime;
    public static long remainDistance;
    public static int laneCount;
    public static int turnType;
    public static int roundaboutExit;
    public static long timestamp;

    private static GeoPoint currentPosition = new GeoPoint();
    private static int segmentIndex;
    private static String roadName = "";
    private static int mode;

    private NavigationHWManager() {
    }

    public static GeoPoint getCurrentPosition() {
        return currentPosition;
    }

    public static int getSegmentIndex() {
        return segmentIndex;
    }

    public static String getRoadName() {
        return roadName;
    }

    public static int getMode() {
        return mode;
    }
}
