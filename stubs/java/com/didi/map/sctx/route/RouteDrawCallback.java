package com.didi.map.sctx.route;

/* Stand-in for the share-track engine's route draw callback: nothing is drawn here. */
public interface RouteDrawCallback {
}
