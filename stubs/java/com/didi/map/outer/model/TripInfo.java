package com.didi.map.outer.model;

/* Stand-in for the navigation engine's trip info (remaining time/distance): the engine reports none here. */
public class TripInfo {
}
