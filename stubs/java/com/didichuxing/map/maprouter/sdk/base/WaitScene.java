/* Stand-in for the map-router SDK: scene of waiting for the passenger at the pickup point. */
package com.didichuxing.map.maprouter.sdk.base;

public class WaitScene extends Scene {}
