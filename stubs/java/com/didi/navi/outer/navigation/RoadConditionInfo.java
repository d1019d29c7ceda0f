package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's road condition info: the engine reports none here. */
public class RoadConditionInfo {
}
