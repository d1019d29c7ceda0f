/* Stand-in for the navigation engine's driver route request: only the avoid-zone entry type the callers pass along. */
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class AvoidZone {
    }
}
