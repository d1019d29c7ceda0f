/* Stand-in for the navigation engine's planned route: no engine plans routes here, so it carries nothing. */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.Collections;
import java.util.List;

public class NavRoute {

    /** Whether the route can be driven: an empty route is not. */
    public boolean isValid() {
        return !getRoutePoints().isEmpty();
    }

    public List<NavPassPoint> getPassPoints() {
        return Collections.emptyList();
    }

    /** The route's data as the host app keeps it (its id here). */
    public String getRouteInfo() {
        return getRouteId();
    }

    /** Index of the route point the car has reached. */
    public int getProgress() {
        return 0;
    }

    public String getRouteId() {
        return "";
    }

    public int getRouteIndex() {
        return 0;
    }

    public boolean hasOffRouteTip() {
        return false;
    }

    public String getOffRouteTip() {
        return "";
    }

    public List<LatLng> getPoints() {
        return Collections.emptyList();
    }

    public List<LatLng> getRoutePoints() {
        return Collections.emptyList();
    }

    public int[] getSegmentColors() {
        return new int[0];
    }

    public int[] getSegmentIndexes() {
        return new int[0];
    }
}
