package com.didi.nav.sdk.common.utils;

import com.didi.map.outer.model.CameraPosition;

/** The full-route overview ("full view"): asked again or restored by the page; keeps the route, road and camera it was opened on. */
public abstract class FullViewHelper {

    private String routeId;
    private String roadId;
    private CameraPosition camera;

    public abstract void onFullAgain();

    public abstract void onRestore();

    public void onRouteChanged(String routeId) {
        this.routeId = routeId;
    }

    public void onRoadInfoChanged(String roadId) {
        this.roadId = roadId;
    }

    public void updateCamera(CameraPosition camera) {
        this.camera = camera;
    }

    public void release() {
        routeId = null;
        roadId = null;
        camera = null;
    }
}
