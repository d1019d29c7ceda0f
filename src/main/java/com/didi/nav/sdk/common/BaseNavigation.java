package com.didi.nav.sdk.common;

import android.content.Context;

import com.didi.nav.sdk.common.navigation.contract.Navigation;
import com.didi.nav.sdk.common.utils.FullViewHelper;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NavRouteSearch;
import com.didi.navi.outer.navigation.NavTtsListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.listener.NavigationListener;

/**
 * Base of the navigation pieces (dynamic route view, navigation presenter): the listeners handed to the engine,
 * the full-view helper and the route/voice-assist state they share.
 */
public abstract class BaseNavigation {

    protected Context context;
    protected FullViewHelper fullViewListener;
    protected Object presenterHelper;
    protected NavigationListener navigationListener;
    protected NavRouteSearch.SearchListener searchListener;
    protected DynamicRouteListener naviListener;
    protected NaviMissionListener missionCallback;
    protected NavTtsListener ttsInfoListener;
    protected Navigation.Planner planner;

    private boolean navigating;
    private boolean mapDisplayed = true;
    private boolean voiceAssistShowing;
    private boolean bigPictureVisible;
    private int routeState;
    private String routeKey = "";

    public boolean isNavigating() {
        return navigating;
    }

    protected boolean isMapDisplayed() {
        return mapDisplayed;
    }

    protected boolean hasMapView() {
        return mapDisplayed;
    }

    /** Route state: 0 none, 1 a dynamic route is offered, 2 the offer was answered. */
    protected void setRouteState(int state) {
        routeState = state;
    }

    protected String getRouteKey() {
        return routeKey;
    }

    /** The id of the route guided along (its key). */
    protected String getRouteId() {
        return routeKey;
    }

    /** Route info for tracking: the route key. */
    protected String getRouteInfo() {
        return routeKey;
    }

    /** Whether a dynamic (better) route is on offer and not yet answered. */
    protected boolean isDynamicRouteAvailable() {
        return routeState == 1;
    }

    /** The crossing enlargement ("big picture") is shown or hidden. */
    protected void setBigPictureVisible(boolean visible) {
        bigPictureVisible = visible;
    }

    protected void dismissVoiceAssist() {
        voiceAssistShowing = false;
    }

    protected void resetState() {
        routeState = 0;
        dismissVoiceAssist();
    }

    /** The road key of a route for the overview: the route id itself when there is one. */
    protected String getRoadId(String routeId) {
        return routeId == null ? "" : routeId;
    }

    protected String getRoadConditionCity() {
        return "";
    }
}
