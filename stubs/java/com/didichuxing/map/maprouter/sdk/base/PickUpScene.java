/* Stand-in for the map-router SDK: scene of going to pick the passenger up. */
package com.didichuxing.map.maprouter.sdk.base;

public class PickUpScene extends Scene {}
