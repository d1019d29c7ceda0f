/* Stand-in for the navigation engine's trip info (remaining time/distance): the engine reports none here. */
package com.didi.map.outer.model;

public class TripInfo {
}
