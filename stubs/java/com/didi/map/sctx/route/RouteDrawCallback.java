/* Stand-in for the share-track engine's route draw callback: nothing is drawn here. */
package com.didi.map.sctx.route;

public interface RouteDrawCallback {
}
