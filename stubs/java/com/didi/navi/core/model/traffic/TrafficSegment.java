/* Stand-in for the navigation engine's traffic segment model: a plain value (segment index, travel time in s, and the coloured stretch of the route it covers). */
package com.didi.navi.core.model.traffic;

import com.didi.map.core.point.GeoPoint;

public class TrafficSegment {
    public int segmentIndex;
    public int timeSeconds;

    /** Colour index the stretch is drawn in. */
    public int color;
    /** Traffic state (smooth, slow, jam …) as the route answer gives it. */
    public int status;
    public int statusCode;
    /** 1 for a stretch of a planned route. */
    public int lineType;
    /** Route shape index and the metres past it where the stretch begins and ends. */
    public int beginIndex;
    public int beginShapeOffset;
    public int endIndex;
    public int endShapeOffset;
    public GeoPoint beginPoint;
    public GeoPoint endPoint;
}
