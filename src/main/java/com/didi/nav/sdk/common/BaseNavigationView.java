package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.navi.outer.navigation.NavRoute;

/** Base of the navigation views: the context and the route last drawn with its tag. */
public abstract class BaseNavigationView {

    protected Context context;
    private NavRoute drawnRoute;
    private String drawnTag;

    /** Draws (keeps) the route planned for the page, tagged by where it came from ("firstroute", ...). */
    protected void drawRoute(NavRoute route, String tag) {
        this.drawnRoute = route;
        this.drawnTag = tag;
    }
}
