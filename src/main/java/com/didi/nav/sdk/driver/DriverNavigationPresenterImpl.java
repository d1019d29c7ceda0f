/*
 * Implements the order page's driver navigation on top of a NavigationAdapter built from the route
 * request. It mirrors view mode, padding and map visibility into the adapter. It tracks the
 * current route, the last location and the order, and it holds the listeners handed in by the
 * page. Route changes go to the route-change listener, and view-mode changes go to the nav-status
 * listener.
 */
package com.didi.nav.sdk.driver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.map.NavMarkerManager;
import com.didi.nav.sdk.common.navigation.RouteRequest;
import com.didi.nav.sdk.common.navigation.param.NavConfig;
import com.didi.nav.sdk.common.navigation.presenter.NavigationContract;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.navi.core.model.MatchedRouteInfo;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.PushMessageListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;

/** The driver's navigation on an order page over the engine adapter: view mode, route, markers and listeners. */
public class DriverNavigationPresenterImpl implements DriverNavigationPresenter {

    private static final String TAG = "DriverNavigationPresenterImpl";

    private final NavigationAdapter adapter;
    private final NavMarkerManager markerManager;
    /**
     * Starts in LIGHT mode, so isFullNav is false until setViewMode picks another mode.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;
    /**
     * The mode reapplied when a replan asks for a view reset (onRouteUpdated with reason 1).
     */
    private NavigationAdapter.ViewMode fullNavViewMode = NavigationAdapter.ViewMode.FULL_3D;
    private NavRoute route;
    private boolean trafficEnabled = true;
    private boolean mapTouching;
    private boolean mapVisible = true;
    private int appState;
    /**
     * -1 means no route error. showRouteError sets it, and each setRoute clears it.
     */
    private int routeError = -1;
    private int bottomMargin;
    private int marginOffset;
    private String orderId = "";
    private int orderStatus;
    private ViewGroup container;
    /**
     * Starts as an empty rect, so setBottomMargin before setContainerViews pads only the bottom,
     * by the margin.
     */
    private Rect containerPadding = new Rect();
    private MapController mapController;
    private PushMessageListener pushListener;
    private DIDILocation lastLocation;
    private NavigationContract.ArrivedListener arrivedListener;
    private NavigationContract.NavEventListener navEventListener;
    private View.OnClickListener reportClickListener;
    private View.OnClickListener settingClickListener;
    private NavigationContract.QuickSettingCallback quickSettingCallback;
    private NavigationContract.BubbleCallback bubbleCallback;
    private NavigationContract.BestViewListener bestViewListener;
    private NavigationContract.NaviStatusListener naviStatusListener;
    private NavigationContract.StartNavClickListener startNavClickListener;
    private NavigationContract.BottomHeightProvider bottomHeightProvider;
    private NavigationContract.RouteChangeListener routeChangeListener;

    public DriverNavigationPresenterImpl(Context context, DidiMap map, RouteRequest.Params params,
            NavMarkerManager markerManager) {
        // The adapter's NavConfig is built entirely from the request params plus a literal true.
        // The order id and status are also copied into this object's own fields.
        this.adapter = new NavigationAdapter(context, map, new NavConfig(params.isNavigation,
                String.valueOf(params.bizType), params.orderId, params.orderStatus, params.passengerId, params.travelId,
                params.extra, params.routeType, params.navProvider, true, params.offline));
        this.markerManager = markerManager;
        this.orderId = params.orderId;
        this.orderStatus = params.orderStatus;
    }

    @Override
    public boolean setRoute(NavRoute newRoute) {
        // The route is the same only when both routes are non-null and their ids match. For
        // example, ids "r1" then "r1" return true and fire no callback. A null new route clears
        // the route, returns false and fires nothing.
        boolean same = route != null && newRoute != null && TextUtils.equals(route.getRouteId(), newRoute.getRouteId());
        route = newRoute;
        routeError = -1;
        if (!same && routeChangeListener != null && newRoute != null) {
            routeChangeListener.onRouteChanged(newRoute, "new_route");
        }
        return same;
    }

    @Override
    public boolean isFullNav() {
        return viewMode != NavigationAdapter.ViewMode.LIGHT;
    }

    @Override
    public void onRouteUpdated(int reason) {
        NavLog.i(TAG, "onRouteUpdated reason:" + reason);
        // Only reason 1 reapplies the full-nav mode on the adapter; other reasons are only logged.
        // The viewMode field is not changed, and the nav-status listener is not told.
        if (reason == 1) {
            adapter.setViewMode(fullNavViewMode);
        }
    }

    @Override
    public void setViewMode(NavigationAdapter.ViewMode mode) {
        viewMode = mode;
        // The mode must be non-null whenever a nav-status listener is set, because its getValue is
        // read.
        adapter.setViewMode(mode);
        if (naviStatusListener != null) {
            naviStatusListener.onNaviStatusChanged(mode.getValue());
        }
    }

    @Override
    public void setFullNavViewMode(NavigationAdapter.ViewMode mode) {
        fullNavViewMode = mode;
        // Sets the full-nav mode and also switches to it at once, which notifies the nav-status
        // listener.
        setViewMode(mode);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public void showRouteError(int errorCode) {
        routeError = errorCode;
        NavLog.e(TAG, "route error:" + errorCode + ", order:" + orderId);
    }

    @Override
    public void setMapTouching(boolean touching) {
        mapTouching = touching;
    }

    @Override
    public void setAppState(int state) {
        appState = state;
    }

    @Override
    public void setMapVisible(boolean visible) {
        mapVisible = visible;
        adapter.setMapVisible(visible);
    }

    @Override
    public void showNavViews(boolean show, boolean animate) {
        if (container != null) {
            // Shows the container or takes it out of layout (GONE). Nothing happens before
            // setContainer or after destroy.
            container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void setContainerViews(Activity activity, Rect padding) {
        // A null padding becomes an empty rect. The saved bottom margin is added to the bottom.
        // For example, padding bottom 40 and margin 120 give 160. The adapter takes the values in
        // left, right, top, bottom order.
        containerPadding = padding != null ? padding : new Rect();
        adapter.setMapPadding(containerPadding.left, containerPadding.right, containerPadding.top,
                containerPadding.bottom + bottomMargin);
    }

    @Override
    public void setBottomMargin(int margin) {
        bottomMargin = margin;
        // Uses the same sum with the saved padding, so this setter and setContainerViews give the
        // same result in either order.
        adapter.setMapPadding(containerPadding.left, containerPadding.right, containerPadding.top,
                containerPadding.bottom + margin);
    }

    @Override
    public void setMarginOffset(int offset) {
        marginOffset = offset;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void bindMapController(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public String getCurrentRouteId() {
        // An empty string, not null, when no route is set.
        return route != null ? route.getRouteId() : "";
    }

    @Override
    public Object getNavigationManager() {
        // The adapter itself is handed out as the navigation manager.
        return adapter;
    }

    /** Where the engine matched the car on the route: none without an engine match. */
    @Override
    public MatchedRouteInfo getMatchedRouteInfo() {
        // Null until the engine has a matched point and a route is set. The last raw location may
        // still be null inside the result.
        LatLng matched = adapter.getMatchedPoint();
        if (matched == null || route == null) {
            return null;
        }
        return new MatchedRouteInfo(matched, lastLocation);
    }

    @Override
    public LatLng getCarPosition() {
        // Prefers the engine-matched point and falls back to the last raw location. It returns
        // null when neither exists.
        LatLng matched = adapter.getMatchedPoint();
        if (matched != null) {
            return matched;
        }
        return lastLocation != null ? new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()) : null;
    }

    @Override
    public List<LatLng> getEtaEndPoints() {
        // A new empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public int getEta(int index) {
        // The index goes to the adapter unchanged, so -1 asks for the destination as the interface
        // describes.
        return adapter.getTimeLeft(index);
    }

    @Override
    public int getEda(int index) {
        return adapter.getDistanceLeft(index);
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        // The fix is always kept for getCarPosition and getMatchedRouteInfo. The car marker moves
        // only in light mode, and only when a marker manager was given.
        lastLocation = location;
        if (markerManager != null && !isFullNav()) {
            markerManager.updateCarPosition(location);
        }
    }

    @Override
    public void onTrafficData(byte[] data) {
        // Raw traffic bytes go straight to the adapter's route data.
        adapter.updateRouteData(data);
    }

    @Override
    public void setPushListener(PushMessageListener listener) {
        pushListener = listener;
    }

    @Override
    public void setArrivedListener(NavigationContract.ArrivedListener listener) {
        arrivedListener = listener;
    }

    @Override
    public void setNavEventListener(NavigationContract.NavEventListener listener) {
        navEventListener = listener;
    }

    @Override
    public void setReportClickListener(View.OnClickListener listener) {
        reportClickListener = listener;
    }

    @Override
    public void setSettingClickListener(View.OnClickListener listener) {
        settingClickListener = listener;
    }

    @Override
    public void setQuickSettingCallback(NavigationContract.QuickSettingCallback callback) {
        quickSettingCallback = callback;
    }

    @Override
    public void setBubbleCallback(NavigationContract.BubbleCallback callback) {
        bubbleCallback = callback;
    }

    @Override
    public void setBestViewListener(NavigationContract.BestViewListener listener) {
        bestViewListener = listener;
    }

    @Override
    public void setNaviStatusListener(NavigationContract.NaviStatusListener listener) {
        naviStatusListener = listener;
    }

    @Override
    public void setStartNavClickListener(NavigationContract.StartNavClickListener listener) {
        startNavClickListener = listener;
    }

    @Override
    public void setBottomHeightProvider(NavigationContract.BottomHeightProvider provider) {
        bottomHeightProvider = provider;
    }

    @Override
    public void setRouteChangeListener(NavigationContract.RouteChangeListener listener) {
        routeChangeListener = listener;
    }

    @Override
    public void destroy() {
        // Releases the adapter first. After this call getCurrentRouteId returns "" and
        // showNavViews does nothing.
        adapter.destroy();
        route = null;
        pushListener = null;
        container = null;
    }
}
