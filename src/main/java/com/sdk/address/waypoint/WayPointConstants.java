/*
 * Shared feature flag, mode numbers and tag strings for waypoints.
 */
package com.sdk.address.waypoint;

public class WayPointConstants {

    public static final boolean FEATURE_ENABLED = false;

    /**
     * Unlike MODE_FOUR, these three modes are not final and can be reassigned at runtime.
     */
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final String START = "start";
    public static final String MARKERS_TAG = "waypoint_markers_tag";

}
