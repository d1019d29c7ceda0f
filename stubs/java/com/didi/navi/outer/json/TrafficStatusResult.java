/* Stand-in for the navigation engine's traffic result: the plain values handed to the engine. */
package com.didi.navi.outer.json;

import com.didi.navi.core.model.traffic.TrafficEvent;
import com.didi.navi.core.model.traffic.TrafficSegment;

import java.util.List;

public class TrafficStatusResult {
    public List<TrafficSegment> segments;
    public List<TrafficEvent> trafficEvents;
    public byte[] naviEvents;
}
