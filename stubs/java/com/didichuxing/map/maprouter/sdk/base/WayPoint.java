/* Stand-in for the map-router SDK: a way point (stop) of the order's route. */
package com.didichuxing.map.maprouter.sdk.base;

public class WayPoint {
    public RoutePosition position;
    public String label;
    public String pointId;
    public String orderId;
    public int pointType;
    public com.didi.map.outer.model.LatLng point;
    public String uid;
    public int type;
    public String name;
    public int order;
}
