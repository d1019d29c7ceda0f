package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.navi.outer.navigation.NavRoute;

/** Base of the nav SDK presenters: the context and the route being shown. */
public abstract class BasePresenter<T> {

    protected Context context;
    private String routeId = "";

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    public String getRouteId() {
        return routeId;
    }

    public boolean isNavigating() {
        return false;
    }

    /** The full-route overview ran its time: back to following the car. */
    protected void onFullViewTimeout() {
    }

    /** The route was replaced (reroute, parallel road, ...): keep its id. */
    protected void onRouteChanged(NavRoute route, String reason) {
        if (route != null) {
            routeId = route.getRouteId();
        }
    }
}
