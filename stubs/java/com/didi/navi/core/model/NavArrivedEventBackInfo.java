/* Stand-in for the navigation engine's arrival event payload: the engine never arrives here, so it carries nothing. */
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {

    /** The route point the car was matched to at the arrival. */
    public com.didi.map.outer.model.LatLng getMatchedPoint() {
        return null;
    }
}
