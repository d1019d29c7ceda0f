/* Stand-in for the navigation engine's route server reply: an opaque reply handle. */
package com.didi.navi.outer.json;

public class RouteResponse {
}
