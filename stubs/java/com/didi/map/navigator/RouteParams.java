/* Stand-in for the map SDK's route request parameters: opaque, handed to the navigation engine. */
package com.didi.map.navigator;

public class RouteParams {
}
