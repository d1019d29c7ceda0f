/* Stand-in for the map-router SDK: scene of waiting for the carpool passengers. */
package com.didichuxing.map.maprouter.sdk.base;

public class CarPoolWaitScene extends WaitScene {}
