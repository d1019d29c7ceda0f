/* Stand-in for the map-router SDK: scene of free navigation without an order. */
package com.didichuxing.map.maprouter.sdk.base;

public class FreeNavScene extends Scene {}
