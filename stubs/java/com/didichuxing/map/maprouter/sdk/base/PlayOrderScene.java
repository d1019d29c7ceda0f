/* Stand-in for the map-router SDK: scene of the order being played (offered) to the driver. */
package com.didichuxing.map.maprouter.sdk.base;

public class PlayOrderScene extends Scene {}
