/* Stand-in for the navigation engine's route request: an opaque request handle. */
package com.didi.navi.outer.navigation;

public class RouteRequest {
}
