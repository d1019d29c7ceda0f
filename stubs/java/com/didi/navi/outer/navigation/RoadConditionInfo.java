/* Stand-in for the navigation engine's road condition info: the engine reports none here. */
package com.didi.navi.outer.navigation;

public class RoadConditionInfo {
}
