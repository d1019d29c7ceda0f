/*
 * Shows the navigation engine's better-route offers in a container over the map and keeps mission
 * prompts out of the way while an offer is pending. The engine calls the naviListener callbacks,
 * and every callback first forwards the event to dynamicRouteListener if one is set. A found route
 * is shown only while navigating, with the setting window closed and none of the big, full, MJO or
 * voice-assist flags set. Showing it sets waitingForChoice, hides the bottom bar and switches the
 * route state to 1. A choice or an expiry clears the flag, restores the default bottom and
 * switches to state 2; missionCallback passes missions to the page only while no offer is pending.
 */
package com.didi.nav.sdk.common.navigation;
import android.view.ViewGroup;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigation;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.view.NavigationViewContract;
import com.didi.nav.sdk.common.navigation.view.RouteChoiceView;
import com.didi.nav.sdk.common.utils.DisplayUtils;
import com.didi.nav.sdk.common.util.NavHelper;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavTracker;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.NavRoute;
import java.util.List;

public class DynamicNavigationView extends BaseNavigation implements NavigationViewContract {

    /**
     * Route identifier given to the tracker for choice and close events; it starts as an empty
     * string.
     */
    private String routeId = "";

    /**
     * Parent view into which routeView is shown for each offer.
     */
    private ViewGroup container = null;

    protected NavigationAdapter navigationAdapter;

    private static final String TAG = "DiDiNavigation ";

    private NavigationViewContract.SettingWindow settingWindow;

    private NavigationViewContract.BottomBar bottomPanel;

    private NavigationViewContract.InfoPanel infoPanel;

    private NavigationViewContract.GuidePanel guidePanel;

    private RouteChoiceView routeView;

    private NavHelper navHelper;

    /**
     * Reason code of the most recently shown offer, stored only when the offer is actually
     * displayed.
     */
    private int foundType;

    private List<LatLng> routePoints;

    /**
     * While this, mjoVisible, isVoiceAssistMode or isFullAllMode is true, new offers are logged
     * and dropped.
     */
    private boolean isBigMode;

    private boolean mjoVisible;

    private boolean isVoiceAssistMode;

    /**
     * True from showing an offer until it is chosen or expires; only the first of those two events
     * tears the offer down, and it also blocks missions meanwhile.
     */
    private boolean waitingForChoice;

    /**
     * Bottom inset in pixels: 215 dp while an offer is shown, set back to defaultBottom when it
     * ends.
     */
    private int currentBottom;

    private int defaultBottom;

    private int trackingScene;

    private boolean isFullAllMode;

    private NavigationTrafficResult trafficResult;

    /**
     * External listener that receives every engine event before any guard, so it sees offers even
     * when this view suppresses them.
     */
    private DynamicRouteListener dynamicRouteListener;

    /**
     * Page listener that receives the missions allowed through missionCallback and is told to hide
     * them when an offer appears.
     */
    private NaviMissionListener missionListener;

    private static final int BOTTOM_CODE = 266;

    /** Offers the engine's better routes in the container over the map. */
    public DynamicNavigationView(android.content.Context context, NavigationAdapter navigationAdapter, ViewGroup container) {
        this.context = context;
        this.navigationAdapter = navigationAdapter;
        this.container = container;
        this.routeView = new RouteChoiceView(context);
    }

    /** The page's listener of the missions the engine shows or hides. */
    public void setNaviMissionListener(NaviMissionListener listener) {
        this.missionListener = listener;
    }

    {
    naviListener = new DynamicRouteListener() {
        @Override
        public void onDynamicRouteFound(long matchid, int reason, int type) {
            // Forwarding comes first, so the early returns below never hide events from the
            // external listener.
            if (dynamicRouteListener != null) {
                dynamicRouteListener.onDynamicRouteFound(matchid, reason, type);
            }
            if (!isNavigating()) {
                return;
            }
            if (routeView == null) {
                return;
            }
            NavLog.log(TAG, "OnDynamicRouteFound time:" + matchid + ", type:" + reason);
            // An offer that arrives while the setting window is open is dropped, not queued for
            // later.
            if (settingWindow != null && settingWindow.isShowing()) {
                NavLog.log(TAG, "OnDynamicRouteFound butback cause SettingWindow is showing");
                return;
            }
            if (!isFullAllMode && !isBigMode && !mjoVisible && !isVoiceAssistMode) {
                // Any mission on screen is hidden before the route choice takes the bottom area.
                if (missionListener != null) {
                    missionListener.needHideMission();
                }
                foundType = reason;
                waitingForChoice = true;
                // Clears what the previous offer left in the reusable view before showing the new
                // one.
                routeView.reset();
                if (bottomPanel != null) {
                    bottomPanel.hide();
                }
                dismissVoiceAssist();
                routeView.show(container, matchid, reason, isMapDisplayed(), type);

                currentBottom = DisplayUtils.dp2px(context, 215);
                NavLog.log(TAG, String.format("OnDynamicRouteFound currentBottom:%s", currentBottom));
                setRouteState(1);
                routeView.startTimer();
            } else {
                NavLog.log(TAG, "OnDynamicRouteFound butback cause isFullAllMode:" + isFullAllMode + ", isBigMode:" + isBigMode + ", isMJOVisible:" + mjoVisible + ", isVoiceAssistMode" + isVoiceAssistMode);
            }
        }

        @Override
        public void onRouteChosen(int reason, int type) {
            if (dynamicRouteListener != null) {
                dynamicRouteListener.onRouteChosen(reason, type);
            }
            if (!isNavigating()) {
                return;
            }
            if (routeView == null) {
                return;
            }
            // Only handle a choice while a dynamic route offer is pending
            if (!waitingForChoice) {
                return;
            }
            waitingForChoice = false;
            NavLog.log(TAG, String.format("onRouteChoosed currentBottom:%s, defaultBottom:%s", currentBottom, defaultBottom));
            // Returns the inset raised to 215 dp when the offer appeared.
            currentBottom = defaultBottom;
            routeView.dismiss();
            routeView.clearRoutes();
            routeView.stopTimer();
            setRouteState(2);
            NavTracker.trackRouteChosen(routeId, type, reason, trackingScene);
        }

        @Override
        public void onDynamicRouteExpired(long matchid, int type) {
            if (dynamicRouteListener != null) {
                dynamicRouteListener.onDynamicRouteExpired(matchid, type);
            }
            // Unlike a choice, expiry is not gated on isNavigating, so a pending offer is still
            // torn down after navigation stops.
            if (routeView == null || !waitingForChoice) {
                return;
            }
            // Same teardown as a choice, but nothing is sent to the tracker.
            waitingForChoice = false;
            currentBottom = defaultBottom;
            routeView.dismiss();
            routeView.clearRoutes();
            routeView.stopTimer();
            setRouteState(2);
        }

        @Override
        public void onDynamicRoutesLoaded(long matchid, List<NavRoute> routes) {
            if (dynamicRouteListener != null) {
                dynamicRouteListener.onDynamicRoutesLoaded(matchid, routes);
            }
        }

        @Override
        public void onDynamicRouteClosed(int reason) {
            if (dynamicRouteListener != null) {
                dynamicRouteListener.onDynamicRouteClosed(reason);
            }
            
            // Closures are tracked only during navigation, after the external listener has been
            // told.
            if (!isNavigating()) {
                return;
            }
            NavTracker.trackDynamicRouteClosed(routeId);
        }
    };
    }
    
    {
    missionCallback = new NaviMissionListener() {
        @Override
        public void needShowMission(NaviMissionListener.NaviMissionInfo naviMissionInfo) {
            NavLog.log(TAG, "needShowMission naviMissionInfo:" + naviMissionInfo);
            // Missions stay blocked while an offer is pending or in big mode or MJO mode; the
            // tracker gets the mission id, or an empty string when the info is null.
            if (waitingForChoice || isBigMode || mjoVisible) {
                NavTracker.trackMissionBlocked(getRouteKey(), naviMissionInfo != null ? String.valueOf(naviMissionInfo.missionId) : "", true, "other");
                NavLog.log(TAG, "needShowMission but return !");
                return;
            }
            // Without a page listener an allowed mission is only logged.
            if (missionListener != null) {
                NavLog.log(TAG, "needShowMission to out");
                missionListener.needShowMission(naviMissionInfo);
            }
        }

        @Override
        public void needHideMission() {
            NavLog.log(TAG, "needHideMission call back");
            if (missionListener != null) {
                missionListener.needHideMission();
            }
        }
    };
    }

    /**
     * Builders and codes for status and detail text, starting from fixed negative codes.
     */
    private StringBuilder statusBuilder = new StringBuilder();

    private String statusCode = "-103";

    private StringBuilder detailBuilder = new StringBuilder();

    private int lastState = -101;

    private String detailCode = "-102";
}
