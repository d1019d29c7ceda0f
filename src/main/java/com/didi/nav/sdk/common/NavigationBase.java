package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.nav.sdk.common.utils.NavSession;

/** Base of a navigation session: its context, the nav view config handed to the route view and the map display state. */
public abstract class NavigationBase {

    /** Display states: 0 normal, 1 overlays hidden, 2 timed out back to the default view. */
    protected final Context context;
    protected final NavViewConfig navViewConfig = new NavViewConfig();
    protected String navSession = NavSession.getSessionId();
    private int displayState;

    public NavigationBase(Context context) {
        this.context = context;
    }

    protected void setDisplayState(int state) {
        this.displayState = state;
    }

    protected void hideMapOverlays() {
        setDisplayState(1);
    }

    protected boolean isMapReady() {
        return navViewConfig.getMap() != null;
    }

    protected void resetMapView() {
        setDisplayState(0);
    }
}
