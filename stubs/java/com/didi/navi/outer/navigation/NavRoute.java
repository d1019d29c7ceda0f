/* Stand-in for the navigation engine's planned route: no engine plans routes here, so it carries nothing. */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.Collections;
import java.util.List;

public class NavRoute {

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
