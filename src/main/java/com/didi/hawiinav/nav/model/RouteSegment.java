package com.didi.hawiinav.nav.model;

import com.didi.hawiinav.model.route.RouteSummary;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.point.GeoPoint;
import com.didi.navi.core.model.traffic.TrafficSegment;

import java.util.ArrayList;
import java.util.List;

/** A planned route as the route parser reads it from the server's answer, with its guidance data. */
public class RouteSegment extends RouteSummary {
    public String note;
    /** The route engine answer the route was read from. */
    public byte[] rawData;
    public byte[] extendData;
    /** Traffic events along the route, as the service sent them. */
    public byte[] eventData;
    /** The route's id as the client encodes it for later requests (see RouteIdCodec). */
    public String routeSource;
    /** Opaque route arguments the client sends back with later requests. */
    public String args;
    public final List<RouteSectionWithName> roadNames = new ArrayList<>();
    public final List<RouteSectionWithName> fishboneNames = new ArrayList<>();
    public final List<GeoPoint> trafficLights = new ArrayList<>();
    /** Number of traffic lights on the route. */
    public int sectionCount;
    /** Traffic along the route as triples: status, begin shape index, end shape index. */
    public final List<Integer> trafficStatusList = new ArrayList<>();
    public final List<TrafficSegment> trafficSegments = new ArrayList<>();
    /** The service's return code for the answer the route came in. */
    public int retCode;
    /** When the route was read, ms. */
    public long timestamp;
    public String routeTraitName;
    public GeoPoint tollPos;
    /** Seconds the dynamic route saves over the original one (destination navigation). */
    public long etaDiff;

    private double confidence;
    private int routeType;
    private String startNaviSentence;
    private String roadName;
    private RouteEndpoint startPoint;
    private RouteEndpoint endPoint;
    private final List<RoutePoint> passPoints = new ArrayList<>();

    /** A route of {@code travelTime} minutes and {@code distance} metres. */
    public RouteSegment(int travelTime, int distance) {
        super(travelTime, distance);
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getStartNaviSentence() {
        return startNaviSentence;
    }

    public void setStartNaviSentence(String sentence) {
        this.startNaviSentence = sentence;
    }

    /** The key road of the route (destination navigation). */
    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public RouteEndpoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(RouteEndpoint startPoint) {
        this.startPoint = startPoint;
    }

    public RouteEndpoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(RouteEndpoint endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Adds a pass point, in request order. The distance (m) and time (s) to it are not part of the route answer (the
     * parser passes 0) and are not kept.
     */
    public void addPassPoint(RoutePoint point, int distance, int time) {
        passPoints.add(point);
    }

    public List<RoutePoint> getPassPoints() {
        return passPoints;
    }
}
