/*
 * Presenter that plans navigation routes through an engine adapter and draws the first result on
 * the map. Callers obtain the route searcher and call one of its two searchRoute overloads. The
 * list-callback overload wraps the raw one, hands the first route to the caller and then draws it.
 * The raw overload asks the adapter for routes with the draw-navigation scene and maps each engine
 * outcome onto onRoutes, onError or onEmpty. The remaining fields hold navigation, display and
 * timing state plus listeners.
 */
package com.didi.nav.sdk.common.presenter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigationView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.component.MarkerHolder;
import com.didi.nav.sdk.common.component.NavigationParams;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.RouteInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.RouteSearch;

import java.util.ArrayList;
import java.util.List;

public class NavigationController extends BaseNavigationView implements NavigationContract.Presenter {

    private static final int LARGE_PANEL_HEIGHT = 266;
    private static final String LOG_TAG = "DiDiNavigation ";
    private static final int HIDE_DELAY_MS = 9000;
    private static final int SMALL_PANEL_HEIGHT = 188;
    private List<LatLng> pathPoints;
    private int routeIndex;
    private NavigationContract.Presenter.RouteState routeState;
    private NavigationContract.Presenter.MainRoadState mainRoadState;
    private boolean isRecalculating;
    private boolean mjoVisible;
    private boolean isDestinationReached = false;
    private int lastRouteId = -1;
    private String lastStatDetail = "";
    private String extraInfo = "";
    private int eventCount = 0;
    private NavigationContract.Presenter.GuideListener guideListener;
    private NavigationContract.Presenter.BottomPanel bottomPanel;
    private NavigationContract.Presenter.CardListener cardListener;
    private NavigationContract.NavigationView navigationView;
    protected NavigationAdapter navigationAdapter;
    private com.didi.map.outer.map.DidiMap map;
    private NavigationParams navigationParams;
    private ArrayList<NavigationContract.Presenter.RouteOverlay> alternativeRoutes;
    private int noParkCount;
    private NavigationContract.Presenter.RouteRequestHandler routeRequestHandler;
    private boolean isNavigating;
    private int foundType;
    private boolean isRouteReady;
    private boolean isVoiceEnabled;
    private boolean isMuted;
    private boolean isFirstRoute;
    private CountDownTimer countDownTimer = null;
    private RouteInfo mapHandler;
    private ViewGroup container = null;

    /** Plans the routes of a session with the engine adapter and draws the first one. */
    public NavigationController(NavigationAdapter navigationAdapter) {
        // The adapter may be null: both searches then return at once and never invoke the caller's
        // callback, so a caller waiting on it gets no answer at all.
        this.navigationAdapter = navigationAdapter;
    }

    /**
     * The listener is assigned in its field initializer, which Java runs before the constructor
     * body, so this returns a non-null searcher once the object exists.
     */
    public RouteSearchCallback getRouteSearcher() {
        return routeSearchListener;
    }

    private RouteSearchCallback routeSearchListener = new RouteSearchCallback() {

        @Override
        public void searchRoute(NaviPoi from, NaviPoi to, final List<DriverRouteParamReq
                .WayPoint> wayPoints, final RouteListCallback callback) {
            // The anonymous SearchCallback argument makes this call resolve to the raw overload
            // below, not recurse into this one.
            searchRoute(from, to, wayPoints, new SearchCallback() {
                @Override
                public void onRoutes(List<NavRoute> routes) {
                    // The raw search calls onRoutes only with a non-null, non-empty list, so
                    // get(0) cannot go out of bounds here; only a null first element needs
                    // checking.
                    if (routes.get(0) != null) {
                        // The caller receives the route before it is drawn, so it sees the route
                        // even if drawing fails afterwards.
                        callback.onRoute(routes.get(0));
                        drawRoute(routes.get(0), "firstroute");
                    } else {
                        callback.onError("Route is empty or null.");
                    }
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onEmpty() {
                    callback.onEmpty();
                }
            });
        }

        @Override
        public void searchRoute(NaviPoi from, NaviPoi to, final List<DriverRouteParamReq
                .WayPoint> wayPoints, final SearchCallback callback) {
            // A missing adapter ends the search silently, with no error reported through the
            // callback.
            if (navigationAdapter == null) {
                return;
            }

            // The draw-navigation scene is passed for every search made through this controller.
            navigationAdapter.searchNavigationRoute(
                    from, to, wayPoints,

                    NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_NAV,
                    new RouteSearch.Callback() {

                        @Override
                        public void onResult(
                                ArrayList<NavRoute> navRoutes, String description) {
                            // A null list and an empty list both count as failure: a result of
                            // size 0 becomes onError carrying the engine's description text.
                            if (navRoutes != null && navRoutes.size() > 0) {
                                callback.onRoutes(navRoutes);
                            } else {
                                callback.onError(description);
                            }
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled search is reported as empty, and this is the only path
                            // that calls onEmpty.
                            callback.onEmpty();
                        }

                        // Refresh notifications are dropped, so the caller's callback is not told
                        // about them.
                        @Override
                        public void onRefresh() {

                        }
                    });
        }
    };

    private int routeVersion;
    private DynamicRouteListener dynamicRouteListener;
    private View.OnClickListener clickListener2;
    private NaviMissionListener missionListener;
    private NavigationTrafficResult trafficResult;
    private NavigationContract.Presenter.OffRouteListener offRouteListener;
    private NavigationContract.Presenter.RouteCallback routeCallback;
    private NavigationContract.Presenter.RouteTimer routeTimer;
    private int retryCount;
    private long lastUpdateTime = 0L;
    private long lastRecalcTime = 0L;
    private boolean isOverviewEnabled;
    private int lastGuideIndex;
    private NavigationContract.Presenter.LifecycleCallback lifecycleCallback;
    private NavigationContract.Presenter.StatusListener statusListener;
    private boolean isTrafficShown;
    private boolean isPaused;
    private boolean isRouteLocked = false;
    /**
     * Follow mode starts enabled.
     */
    private boolean isFollowMode = true;
    private MarkerHolder markerHolder;
    /**
     * 12000L milliseconds is a twelve-second delay.
     */
    private static final long DELAY_MS = 12000L;
    /**
     * Auto zoom starts enabled.
     */
    private boolean isAutoZoom = true;
    private View.OnClickListener clickListener;
    /**
     * Speed level starts at 3.
     */
    private int speedLevel = 3;
    /**
     * The view mode starts as LIGHT until something else changes it.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;
    private NavSpeedInfo speedInfo;
}
