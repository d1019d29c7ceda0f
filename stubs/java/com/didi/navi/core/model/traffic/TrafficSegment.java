/* Stand-in for the navigation engine's traffic segment model: a plain value (segment index, travel time in s). */
package com.didi.navi.core.model.traffic;

public class TrafficSegment {
    public int segmentIndex;
    public int timeSeconds;
}
