/*
 * Holds one route's navigation state as plain fields with getters and setters. Most getters check
 * NavSwitches.useLocalRouteStatus() on every call. When it is true they return the local field;
 * otherwise they return the matching value from NavigationHWManager, or
 * NavigationConfig.routePriority for priority. Setters write only the local fields, so a value set
 * here is seen through its getter only while the switch is on. State, hidden and valid never
 * consult the switch.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.common.utils.NavSwitches;
import com.didi.hawiinav.outer.navigation.NavigationHWManager;
import com.didi.map.core.point.GeoPoint;
import com.didi.navi.outer.navigation.NavigationConfig;

public class RouteStatus {
    /**
     * Starts as an empty point, so the local getter returns an object rather than null until a
     * setter replaces it.
     */
    private GeoPoint position = new GeoPoint();
    private GeoPoint rawPosition = new GeoPoint();

    /**
     * 表示当前segment（道路）的索引，默认 0
     */
    private int segmentIndex;

    /**
     * 当前所在的路径的预计耗时，默认 0
     */
    private long duration;

    /**
     * 当前所在的路径的全程距离，默认 0
     */
    private long routeLength;

    /**
     * 航行时间，默认 0
     */
    private long elapsedTime;


    /**
     * Starts empty rather than null, so getRoadName in local mode gives a usable string.
     */
    private String roadName = "";

    /**
     * 目标点
     */
    private GeoPoint destination = new GeoPoint();

    /**
     * Local copy only; with the switch off, getRouteVersion reports NavigationHWManager's value
     * whatever was set here.
     */
    private long routeVersion;

    private long startTime;

    private long remainDistance;

    private int laneCount = 0;

    private int turnType = 0;

    private int roundaboutExit = 0;

    /**
     * 模式，默认0
     */
    private int mode = 0;

    private long timestamp;

    /**
     * Defaults to -1 and, unlike most fields, is never redirected to NavigationHWManager.
     */
    private int state = -1;

    /**
     * 优先级
     */
    private int priority = 5;

    /**
     * 要展示的路线默认都不隐藏
     */
    private boolean hidden = false;

    /**
     * Local-only flag, true by default; within this class only setValid changes it.
     */
    private boolean valid = true;

    public RouteStatus() {

    }


    /**
     * In local mode this returns the stored point; otherwise it asks NavigationHWManager for the
     * current position through a method, while rawPosition is read as a field.
     */
    public GeoPoint getPosition() {
        return NavSwitches.useLocalRouteStatus() ? position : NavigationHWManager.getCurrentPosition();
    }

    public void setPosition(GeoPoint point) {
        position = point;
    }

    public GeoPoint getRawPosition() {
        return NavSwitches.useLocalRouteStatus() ? rawPosition : NavigationHWManager.rawPosition;
    }

    public void setRawPosition(GeoPoint point) {
        rawPosition = point;
    }

    public int getSegmentIndex() {
        return NavSwitches.useLocalRouteStatus() ? segmentIndex : NavigationHWManager.getSegmentIndex();
    }

    public void setSegmentIndex(int index) {
        segmentIndex = index;
    }

    public long getDuration() {
        return NavSwitches.useLocalRouteStatus() ? duration : NavigationHWManager.duration;
    }

    /**
     * Example: after setDuration(600), getDuration() gives 600 only while useLocalRouteStatus() is
     * true; otherwise NavigationHWManager.duration comes back.
     */
    public void setDuration(long t) {
        duration = t;
    }

    public long getRouteLength() {
        return NavSwitches.useLocalRouteStatus() ? routeLength : NavigationHWManager.routeLength;
    }

    public void setRouteLength(long l) {
        routeLength = l;
    }

    public long getElapsedTime() {
        return NavSwitches.useLocalRouteStatus() ? elapsedTime : NavigationHWManager.elapsedTime;
    }

    public void setElapsedTime(long t) {
        elapsedTime = t;
    }

    public String getRoadName() {
        return NavSwitches.useLocalRouteStatus() ? roadName : NavigationHWManager.getRoadName();
    }

    public void setRoadName(String name) {
        roadName = name;
    }

    public GeoPoint getDestination() {
        return NavSwitches.useLocalRouteStatus() ? destination : NavigationHWManager.destination;
    }

    public void setDestination(GeoPoint destination) {
        this.destination = destination;
    }

    public long getRouteVersion() {

        return NavSwitches.useLocalRouteStatus() ? routeVersion : NavigationHWManager.routeVersion;
    }

    public void setRouteVersion(long routeVersion) {
        this.routeVersion = routeVersion;
    }

    public long getStartTime() {

        return NavSwitches.useLocalRouteStatus() ? startTime : NavigationHWManager.startTime;
    }

    public void setStartTime(long startTime) {

        this.startTime = startTime;
    }

    public long getRemainDistance() {

        return NavSwitches.useLocalRouteStatus() ? remainDistance : NavigationHWManager.remainDistance;
    }

    public void setRemainDistance(long remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getLaneCount() {
        return NavSwitches.useLocalRouteStatus() ? laneCount : NavigationHWManager.laneCount;
    }

    public void setLaneCount(int laneCount) {
        this.laneCount = laneCount;
    }

    public int getTurnType() {
        return NavSwitches.useLocalRouteStatus() ? turnType : NavigationHWManager.turnType;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public int getRoundaboutExit() {
        return NavSwitches.useLocalRouteStatus() ? roundaboutExit : NavigationHWManager.roundaboutExit;
    }

    public void setRoundaboutExit(int roundaboutExit) {
        this.roundaboutExit = roundaboutExit;
    }


    public long getTimestamp() {
        return NavSwitches.useLocalRouteStatus() ? timestamp : NavigationHWManager.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * RouteLineManager draws only when this returns 1, so outside local mode the line depends on
     * NavigationHWManager's mode.
     */
    public int getMode() {
        return NavSwitches.useLocalRouteStatus() ? mode : NavigationHWManager.getMode();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getState() {
        return state;
    }

    public void setState(int value) {
        this.state = value;
    }

    /**
     * The local default is 5; with the switch off it returns NavigationConfig.routePriority, a
     * static value shared by every instance.
     */
    public int getPriority() {
        return NavSwitches.useLocalRouteStatus() ? priority : NavigationConfig.routePriority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }


    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        this.valid = value;
    }


}
