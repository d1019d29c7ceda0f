package com.didi.map.sctx.route;

/* Stand-in for the share-track engine's route line style: opaque here. */
public class RouteStyle {
}
