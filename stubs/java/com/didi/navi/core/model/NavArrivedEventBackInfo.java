/* Stand-in for the navigation engine's arrival event payload: where the engine matched the car at the arrival. */
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {

    private final com.didi.map.outer.model.LatLng matchedPoint;

    public NavArrivedEventBackInfo(com.didi.map.outer.model.LatLng matchedPoint) {
        this.matchedPoint = matchedPoint;
    }

    /** The route point the car was matched to at the arrival. */
    public com.didi.map.outer.model.LatLng getMatchedPoint() {
        return matchedPoint;
    }
}
