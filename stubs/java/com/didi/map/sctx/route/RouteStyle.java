/* Stand-in for the share-track engine's route line style: opaque here. */
package com.didi.map.sctx.route;

public class RouteStyle {
}
