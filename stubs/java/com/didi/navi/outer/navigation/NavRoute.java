/* Stand-in for the navigation engine's planned route: no engine plans routes here, so it carries nothing. */
package com.didi.navi.outer.navigation;

public class NavRoute {

    public String getRouteId() {
        return "";
    }

    public boolean hasOffRouteTip() {
        return false;
    }

    public String getOffRouteTip() {
        return "";
    }
}
