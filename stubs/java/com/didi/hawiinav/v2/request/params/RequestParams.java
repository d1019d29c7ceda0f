/* Stand-in for the navigation engine's full route request: the route parameters plus what the client says about itself and its recent fixes. */
package com.didi.hawiinav.v2.request.params;

import com.didi.navi.outer.navigation.NavLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a route request extended with client, display and request fields, each kept by a plain
 * getter and setter. The copying constructor takes the base route values, and takes currentRouteId
 * only when the source is a RouteSearchParams. The of method returns a RequestParams unchanged
 * instead of copying it. setLocations keeps the list it is given rather than a copy, unlike
 * setPassPoints, and turns null into a new empty list, so getLocations never returns null.
 */
public class RequestParams extends RouteRequestParams {
    private String sessionId;
    private long requestTime;
    private int timestampSec;
    private String clientType;
    private String ddfp;
    private String navVersion;
    private int dayMode;
    private int northMode;
    private int trafficFlag;
    private int fbRoadName;
    private int roadNameFlag;
    private int nodeFlag;
    private int sourceType;
    private String ngVersion;
    private String navTag;
    private List<NavLocation> locations = new ArrayList<>();
    private long locationTime;
    private String requestId;
    private int scene;
    private int requestType;
    private String currentRouteId;

    public RequestParams() {
    }

    /** The full request for {@code route}'s values (with the driven route of a search). */
    public RequestParams(RouteRequestParams route) {
        super(route);
        if (route instanceof RouteSearchParams) {
            currentRouteId = ((RouteSearchParams) route).getCurrentRouteId();
        }
    }

    /** {@code route} itself when it already is a full request, else a full request for its values. */
    public static RequestParams of(RouteRequestParams route) {
        return route instanceof RequestParams ? (RequestParams) route : new RequestParams(route);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getTimestampSec() {
        return timestampSec;
    }

    public void setTimestampSec(int timestampSec) {
        this.timestampSec = timestampSec;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDdfp() {
        return ddfp;
    }

    public void setDdfp(String ddfp) {
        this.ddfp = ddfp;
    }

    public String getNavVersion() {
        return navVersion;
    }

    public void setNavVersion(String navVersion) {
        this.navVersion = navVersion;
    }

    public int getDayMode() {
        return dayMode;
    }

    public void setDayMode(int dayMode) {
        this.dayMode = dayMode;
    }

    public int getNorthMode() {
        return northMode;
    }

    public void setNorthMode(int northMode) {
        this.northMode = northMode;
    }

    public int getTrafficFlag() {
        return trafficFlag;
    }

    public void setTrafficFlag(int trafficFlag) {
        this.trafficFlag = trafficFlag;
    }

    public int getFbRoadName() {
        return fbRoadName;
    }

    public void setFbRoadName(int fbRoadName) {
        this.fbRoadName = fbRoadName;
    }

    public int getRoadNameFlag() {
        return roadNameFlag;
    }

    public void setRoadNameFlag(int roadNameFlag) {
        this.roadNameFlag = roadNameFlag;
    }

    public int getNodeFlag() {
        return nodeFlag;
    }

    public void setNodeFlag(int nodeFlag) {
        this.nodeFlag = nodeFlag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getNgVersion() {
        return ngVersion;
    }

    public void setNgVersion(String ngVersion) {
        this.ngVersion = ngVersion;
    }

    public String getNavTag() {
        return navTag;
    }

    public void setNavTag(String navTag) {
        this.navTag = navTag;
    }

    public List<NavLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<NavLocation> locations) {
        this.locations = locations == null ? new ArrayList<>() : locations;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /** 0: first route, 1: reroute, 6: parallel road (see RequestInfo). */
    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /** 0: a new plan, 1: a re-plan from the route being driven. */
    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getCurrentRouteId() {
        return currentRouteId;
    }

    public void setCurrentRouteId(String currentRouteId) {
        this.currentRouteId = currentRouteId;
    }
}
