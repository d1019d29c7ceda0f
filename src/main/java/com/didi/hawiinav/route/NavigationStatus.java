package com.didi.hawiinav.route;

/** Guidance status handed to route progress: its type (7 = distance update) and the distances left in metres. */
public class NavigationStatus {
    public int type;
    public int routeDistance;
    public int extraDistance;
}
