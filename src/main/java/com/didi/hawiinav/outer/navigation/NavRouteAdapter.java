package com.didi.hawiinav.outer.navigation;

import com.didi.hawiinav.model.route.RouteSummary;
import com.didi.hawiinav.nav.model.RouteSegment;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.traffic.TrafficSegment;
import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;
import java.util.List;

/** A route read from the route service, as the navigation's NavRoute. */
public class NavRouteAdapter extends NavRoute {
    private final RouteSummary route;

    public NavRouteAdapter(RouteSummary route) {
        this.route = route;
    }

    /** The route as the parser read it. */
    public RouteSummary getRoute() {
        return route;
    }

    @Override
    public String getRouteId() {
        return route.getRouteId();
    }

    /** Position of the route in the server's answer (0 = the recommended one). */
    public int getRouteIndex() {
        return route.routeIndex;
    }

    /** Travel time with traffic, in minutes. */
    public int getTravelTime() {
        return route.travelTime;
    }

    /** Length in metres. */
    public int getDistance() {
        return route.distance;
    }

    @Override
    public List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>(route.pathPoints.size());
        for (GeoPoint point : route.pathPoints) {
            points.add(MapUtil.getLatLngFromGeoPoint(point));
        }
        return points;
    }

    @Override
    public List<LatLng> getRoutePoints() {
        return getPoints();
    }

    /** The colour of each traffic stretch of the route, in route order. */
    @Override
    public int[] getSegmentColors() {
        List<TrafficSegment> segments = trafficSegments();
        int[] colors = new int[segments.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = segments.get(i).color;
        }
        return colors;
    }

    /** The shape point index where each traffic stretch of the route begins. */
    @Override
    public int[] getSegmentIndexes() {
        List<TrafficSegment> segments = trafficSegments();
        int[] indexes = new int[segments.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = segments.get(i).beginIndex;
        }
        return indexes;
    }

    private List<TrafficSegment> trafficSegments() {
        return route instanceof RouteSegment ? ((RouteSegment) route).trafficSegments : new ArrayList<>();
    }
}
