package com.didi.nav.sdk.common.navigation.guide;

import com.didi.map.outer.model.LatLng;

/** What the guidance panel asks of the navigation view, and the small callbacks it holds. */
public interface GuideCallbacks {

    String getLinkId();

    LatLng getMatchedPoint();

    void onSettingWindowChanged();

    /** A route of the alternatives list. */
    interface RouteItem {
    }

    /** The data the view keeps across a reroute. */
    interface DataHolder {
    }

    /** Told when the view goes off the route. */
    interface OffRouteCallback {
    }

    /** Switches the guidance panel mode (day/night navigation mode). */
    interface ModeHandler {
        void setMode(int mode);
    }

    /** A settings window over the map. */
    interface StateListener {
        boolean isShown();
    }

    /** A report window over the map. */
    interface WindowState {
        boolean isShown();
    }
}
