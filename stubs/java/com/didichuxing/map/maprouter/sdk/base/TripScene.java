/* Stand-in for the map-router SDK: scene of the trip with the passenger on board. */
package com.didichuxing.map.maprouter.sdk.base;

public class TripScene extends Scene {}
