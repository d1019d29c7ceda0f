package com.didi.hawiinav.route;

import com.didi.hawiinav.model.route.RouteSummary;
import com.didi.hawiinav.nav.model.RouteSegment;

import java.util.ArrayList;
import java.util.List;

/** What the route parser read from a route answer. */
public class RouteParseResult {
    /** The service's return code (0 = fine). */
    public int code;
    /** 2 once the answer was read through; 0 when reading it failed. */
    public int status;
    /** The routes read, in answer order (null when reading failed). */
    public ArrayList<RouteSegment> segments;

    /** The request's outcome: 0, the service's code, or {@link RouteParser#ERROR_UNREADABLE} / {@link RouteParser#ERROR_NO_ROUTE}. */
    public int errorCode;
    /** The routes, never null (empty when none came). */
    public List<RouteSummary> routes = new ArrayList<>();
}
