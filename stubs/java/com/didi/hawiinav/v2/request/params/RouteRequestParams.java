/* Stand-in for the navigation engine's route request parameters: the points of the route asked for and what kind of request it is. */
package com.didi.hawiinav.v2.request.params;

import java.util.ArrayList;
import java.util.List;

public class RouteRequestParams {
    private NaviPoi origin;
    private NaviPoi destination;
    private List<NaviPoi> passPoints = new ArrayList<>();
    private String orderId;
    /** 1: a driving route; -1: a route whose points only are wanted; ±5: destination navigation. */
    private int routeType = 1;
    private boolean firstRoute;
    private int requestIndex;
    /** When the request was made, ms. */
    private long timestampMs = System.currentTimeMillis();

    public RouteRequestParams() {
    }

    /** A copy of {@code other}'s values. */
    public RouteRequestParams(RouteRequestParams other) {
        origin = other.origin;
        destination = other.destination;
        passPoints = new ArrayList<>(other.passPoints);
        orderId = other.orderId;
        routeType = other.routeType;
        firstRoute = other.firstRoute;
        requestIndex = other.requestIndex;
        timestampMs = other.timestampMs;
    }

    public NaviPoi getOrigin() {
        return origin;
    }

    public void setOrigin(NaviPoi origin) {
        this.origin = origin;
    }

    public NaviPoi getDestination() {
        return destination;
    }

    public void setDestination(NaviPoi destination) {
        this.destination = destination;
    }

    public List<NaviPoi> getPassPoints() {
        return passPoints;
    }

    public void setPassPoints(List<NaviPoi> passPoints) {
        this.passPoints = passPoints == null ? new ArrayList<>() : new ArrayList<>(passPoints);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public boolean isFirstRoute() {
        return firstRoute;
    }

    public void setFirstRoute(boolean firstRoute) {
        this.firstRoute = firstRoute;
    }

    public int getRequestIndex() {
        return requestIndex;
    }

    public void setRequestIndex(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}
