package com.didi.map.sdk.sharetrack.provider;

/** Gives share-track the routes the navigation already holds. */
public interface NaviRouteProvider {
}
