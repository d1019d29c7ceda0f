/*
 * Declares the session as the navigation views see it. It covers view modes (night, big, voice
 * assist, full navigation), view margins and zoom, route state and texts, parallel-road state, and
 * listener registration. Of the nested types, only VoiceAssistSupport and OrderViewCallBack
 * declare methods.
 */
package com.didi.nav.sdk.common.navigation.contract;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

/** The navigation session as the navigation views see it (modes, margins, route state, listeners). */
public interface Navigation {

    void showRoadConditionView(boolean show);

    void setIsAllowVoiceAssist(boolean allow);

    void onReceiveSettingsChanged();

    boolean isNightMode();

    void setDynamicRouteState(boolean enable);

    boolean isDynamicViewMode();

    boolean isBigMode();

    boolean isVoiceAssistMode();

    Planner getPlanner();

    /**
     * Margins are in the order top, left, bottom, right, unlike NavigatorView.setPadding, which
     * takes left, right, top, bottom.
     */
    void setNavigationViewMargin(int top, int left, int bottom, int right);

    /**
     * Fits the given markers and points into view, keeping the padding.
     */
    void zoomToLeftRoute(List<MapElement> markers, List<LatLng> points, int padding);

    float getZoomLevel();

    boolean isAllowVoiceAssist();

    void setPassPointNavMode(int mode);

    void setEnableMJO(boolean enable);

    void updateDefaultPosition(DIDILocation location);

    boolean isInFullNav();

    /**
     * Returns the mode as NavigationAdapter.ViewMode, while the is- methods above answer single
     * modes as booleans.
     */
    NavigationAdapter.ViewMode getCurNavMode();

    String getCurrentRouteId();

    String getETAText();

    String getEDAText();

    boolean getIsFullAllMode();

    /**
     * Returns the next broadcast as text.
     */
    String getNextBroadcast();

    /**
     * Both parallel-road states come back as plain ints.
     */
    int getMainSideParallelRoad();

    int getBridgeParallelRoad();

    void setOffRouteListener(OffRouteListener listener);

    void setUseForAmapUploaderListener(UseForAmapUploaderListener listener);

    void setKeepTrafficEvent(boolean keep);

    void setOrderViewCallBack(OrderViewCallBack callBack);

    /**
     * Has the same name and type as OrderViewCallBack's method, the one set through
     * setOrderViewCallBack.
     */
    int getBottomWindowHeight();

    /** Plans the routes of the session. */
    interface Planner {
    }

    interface TrafficListener {
    }

    interface OffRouteListener {
    }

    interface UseForAmapUploaderListener {
    }

    /**
     * Asks the same question as isAllowVoiceAssist on the session.
     */
    interface VoiceAssistSupport {
        boolean isAllowVoiceAssist();
    }

    interface NavStateListener {
    }

    interface EventListener {
    }

    /** The order page below the navigation: the height of its bottom window. */
    interface OrderViewCallBack {
        int getBottomWindowHeight();
    }
}
