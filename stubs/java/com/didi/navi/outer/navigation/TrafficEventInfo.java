/* Stand-in for the navigation engine's traffic event on a route: the engine reports none here. */
package com.didi.navi.outer.navigation;

public class TrafficEventInfo {
}
