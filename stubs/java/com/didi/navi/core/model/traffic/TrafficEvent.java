/* Stand-in for the navigation engine's traffic event model: a plain value the engine would draw on the route. */
package com.didi.navi.core.model.traffic;

import com.didi.map.core.point.GeoPoint;

public class TrafficEvent {
    public int eventId;
    public int eventType;
    public int informType;
    public int shapeType;
    public int speed;
    public int startIndex;
    public int endIndex;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
}
