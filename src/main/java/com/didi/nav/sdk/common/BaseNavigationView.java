package com.didi.nav.sdk.common;

import com.didi.navi.outer.navigation.NavRoute;

/** Base of the navigation views, pieces of a navigation session: the route last drawn with its tag. */
public abstract class BaseNavigationView extends BaseNavigation {

    protected int bottomHeight;
    protected boolean speedVisible;
    private NavRoute drawnRoute;
    private String drawnTag;

    /** Draws (keeps) the route planned for the page, tagged by where it came from ("firstroute", ...). */
    protected void drawRoute(NavRoute route, String tag) {
        this.drawnRoute = route;
        this.drawnTag = tag;
    }

    /** Height of the bottom card the map keeps clear of. */
    protected int getBottomHeight() {
        return bottomHeight;
    }

    protected boolean isSpeedVisible() {
        return speedVisible;
    }

    /** The voice assistant card gave way (action 2: to the side-road prompt); hook for views that show it. */
    protected void restoreVoiceAssist(int action) {
    }
}
