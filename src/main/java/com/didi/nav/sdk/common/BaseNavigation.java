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
 * Base of the navigation pieces (guidance view, nav presenter, dynamic route view, navigation presenter): the
 * listeners handed to the engine, the full-view helper and the route/voice-assist state they share.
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

    /** The state of the session this piece is part of (its own until it joins one). */
    private State state = new State();

    private static final class State {
        boolean navigating;
        boolean mapDisplayed = true;
        boolean voiceAssistShowing;
        boolean bigPictureVisible;
        boolean voiceOpen;
        int routeState;
        String routeKey = "";
    }

    /**
     * Joins the pieces of one navigation session to this one, which registers the engine listeners: they share
     * the context and the route state, and this piece takes the listeners they filled.
     */
    public void join(Context context, BaseNavigation... parts) {
        this.context = context;
        for (BaseNavigation part : parts) {
            part.context = context;
            part.state = state;
            fullViewListener = part.fullViewListener != null ? part.fullViewListener : fullViewListener;
            navigationListener = part.navigationListener != null ? part.navigationListener : navigationListener;
            searchListener = part.searchListener != null ? part.searchListener : searchListener;
            naviListener = part.naviListener != null ? part.naviListener : naviListener;
            missionCallback = part.missionCallback != null ? part.missionCallback : missionCallback;
            ttsInfoListener = part.ttsInfoListener != null ? part.ttsInfoListener : ttsInfoListener;
        }
    }

    public boolean isNavigating() {
        return state.navigating;
    }

    /** Guidance started (or stopped) along the session's route. */
    protected void setNavigating(boolean navigating) {
        state.navigating = navigating;
    }

    /** The navigation voice is on (or off). */
    protected void setVoiceOpen(boolean voiceOpen) {
        state.voiceOpen = voiceOpen;
    }

    protected boolean isVoiceOpen() {
        return state.voiceOpen;
    }

    protected boolean isMapDisplayed() {
        return state.mapDisplayed;
    }

    protected boolean hasMapView() {
        return state.mapDisplayed;
    }

    /** Route state: 0 none, 1 a dynamic route is offered, 2 the offer was answered. */
    protected void setRouteState(int routeState) {
        state.routeState = routeState;
    }

    /** Guidance runs along the route of this key (its id). */
    protected void setRouteKey(String routeKey) {
        state.routeKey = routeKey;
    }

    protected String getRouteKey() {
        return state.routeKey;
    }

    /** The id of the route guided along (its key). */
    protected String getRouteId() {
        return state.routeKey;
    }

    /** Route info for tracking: the route key. */
    protected String getRouteInfo() {
        return state.routeKey;
    }

    /** Whether a dynamic (better) route is on offer and not yet answered. */
    protected boolean isDynamicRouteAvailable() {
        return state.routeState == 1;
    }

    /** The crossing enlargement ("big picture") is shown or hidden. */
    protected void setBigPictureVisible(boolean visible) {
        state.bigPictureVisible = visible;
    }

    protected void dismissVoiceAssist() {
        state.voiceAssistShowing = false;
    }

    protected void resetState() {
        state.routeState = 0;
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
