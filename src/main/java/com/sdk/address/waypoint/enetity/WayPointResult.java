/*
 * Serializable holder for a list of waypoint data pairs returned as a result.
 */
package com.sdk.address.waypoint.enetity;

import com.sdk.poibase.WayPointDataPair;

import java.io.Serializable;
import java.util.ArrayList;

public class WayPointResult implements Serializable {

    public static final String EXTRA_WAY_POINT_RESULT = "ExtraWayPointResult";

    /**
     * Null until assigned, and it serializes only if WayPointDataPair does.
     */
    public ArrayList<WayPointDataPair> results;

}
