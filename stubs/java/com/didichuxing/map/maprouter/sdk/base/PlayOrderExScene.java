/* Stand-in for the map-router SDK: scene of the extended order-play page. */
package com.didichuxing.map.maprouter.sdk.base;

public class PlayOrderExScene extends Scene {}
