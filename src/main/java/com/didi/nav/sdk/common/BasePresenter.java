package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.navi.outer.navigation.NavRoute;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/** Base of the nav SDK presenters (a piece of a navigation session, as the nav presenter is): the route being shown. */
public abstract class BasePresenter<T> extends BaseNavigation {

    /** What the page is shown for (its scene data). */
    protected T data;
    private String routeId = "";

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    public String getRouteId() {
        return routeId;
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

    public void onStart(T data) {
        this.data = data;
    }

    /** The page left the scene. */
    public void onStop() {
    }

    public void onLocationChanged(DIDILocation location) {
    }

    public void onDestroy() {
    }
}
