/* Stand-in for the navigation engine: a way point of a planned route. */
package com.didi.navi.outer.navigation;

public class NavWaypoint {
    public String id;
}
