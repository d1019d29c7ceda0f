/*
 * Drives a map-based waiting screen for an order. When started, it waits for the host's map,
 * resets and configures it, creates a car-position manager, and hands the map to the subclass
 * through setMap. Subclasses supply the origin, destination and waypoints, and requestRoute passes
 * them to the route requester. The requester's callback stores the route, draws or recolors a
 * single polyline, and asks the subclass to frame the view. Location updates are checked for
 * validity before they move the car, map gestures switch following mode and dismiss tips, and
 * onDestroy releases the car manager, the polyline and the gesture listener.
 */
package com.didi.nav.sdk.driver.order.wait;

import android.content.Context;

import com.didi.map.outer.map.OnMapReadyCallback;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.OnMapGestureListener;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.route.RouteSearcher;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.utils.BusinessUtils;
import com.didi.nav.sdk.driver.utils.CoordinateUtils;
import com.didi.nav.sdk.driver.utils.TraceUtils;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.maprouter.sdk.base.OrderInfo;
import com.didichuxing.map.maprouter.sdk.base.RouterPoint;

import java.util.List;

public abstract class BaseWaitBusinessPresenter extends BasePresenter<OrderInfo> implements BusinessContracts.Listener {
    private static final String TAG = "BaseWaitBusinessPresenter ";

    /**
     * Pixel padding used on every side when fitting bounds; the top edge also adds topInset and
     * the bottom edge adds bottomInset.
     */
    protected static final int PADDING = 100;

    /**
     * Texture names for the route line; only the first entry is used when the polyline is built.
     */
    private static final String[] TEXTURE_NAMES = {
            "color_texture.png",
            "color_texture_night.png",
            "color_texture_unselected.png",
            "color_texture_unselected_night.png"};

    protected com.didi.nav.sdk.common.utils.CarPositionManager carPositionManager;
    protected com.didi.map.outer.map.MapController map;
    protected BusinessContracts.RouteRequester routeRequester;
    protected String routeId;
    /**
     * When false, valid locations are still stored in lastLocation but are not passed to
     * carPositionManager.
     */
    protected boolean followCarEnabled = true;
    /**
     * Null until a route succeeds, and set back to null on start, on route failure and on destroy.
     */
    protected List<LatLng> routePoints;
    protected String businessName;
    protected int businessType;
    protected NavigationAdapter navigationAdapter;
    protected Context context;
    protected DIDILocation lastLocation;
    /**
     * topInset is set in the constructor to the status bar height plus 20dp in pixels, while
     * bottomInset is not assigned in this class and starts at 0.
     */
    protected int topInset;
    protected int bottomInset;
    protected BusinessContracts.Host host;

    /**
     * The single route polyline: it is created on the first drawable route and afterwards only
     * gets new points and colors, so at most one line is added per presenter.
     */
    private Polyline routeLine;

    /**
     * The host is dereferenced immediately, so it must be non-null; the presenter registers itself
     * with the host before topInset is computed.
     */
    public BaseWaitBusinessPresenter(BusinessContracts.Host host, String businessName, int businessType) {
        super(host.getContext());
        this.businessName = businessName;
        this.businessType = businessType;
        this.context = host.getContext();
        this.host = host;

        host.setPresenter(this);

        topInset = com.didi.sdk.tools.utils.ScreenUtil.getStatusBarHeight() + com.didi.nav.sdk.common.utils.MapUtils.dp2px(this.context, 20.0F);
    }

    @Override
    public void onStart(OrderInfo orderInfo) {
        // Drops any route from an earlier start before the map callback, which arrives later.
        routePoints = null;
        host.getMapView().getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final com.didi.map.outer.map.MapController readyMap) {
                // The map can become ready after the host or its map view is gone; in that case
                // nothing is configured and map keeps its previous value.
                if (BaseWaitBusinessPresenter.this.host == null) {
                    return;
                }

                if (BaseWaitBusinessPresenter.this.host.getMapView() == null) {
                    return;
                }

                map = readyMap;
                // Clears the map before this presenter adds its gesture listener and car manager.
                map.reset();
                map.addOnMapGestureListener(mapGestureListener);

                map.getUiSettings().setScaleViewEnabled(false);
                map.getUiSettings().setCompassEnabled(false);

                // carPositionManager exists only after this point, so locations received earlier
                // only update lastLocation.
                carPositionManager = new com.didi.nav.sdk.common.utils.CarPositionManager(context, map);

                // Passes the data field inherited from BasePresenter before the subclass receives
                // the map through setMap.
                BusinessUtils.onMapReady(data);
                BaseWaitBusinessPresenter.this.setMap(readyMap);

            }
        });
    }

    private RouteSearcher.GetSingleRouteCallback routeCallback = new RouteSearcher.GetSingleRouteCallback() {

        @Override
        public void onSuccess(NavRoute route) {
            NavLog.info(TAG, "GetSingleRouteCallback, onSuccess, route:" + route);

            // A null route stores nothing, skips tracing and does not call onRouteReceived.
            if (route == null) {
                return;
            }

            BaseWaitBusinessPresenter.this.routeId = route.getRouteId();
            BaseWaitBusinessPresenter.this.routePoints = route.getRoutePoints();

            // routeId is already updated here, but with null points there is no drawing, no trace
            // and no hook call.
            if (routePoints == null) {
                return;
            }

            // With an empty point list or no map yet, drawing and the view update are skipped, but
            // success is still traced and onRouteReceived still runs.
            if (routePoints.size() > 0 && map != null) {
                if (routeLine == null) {

                    // The last route point becomes the end point; for example, 50 points give
                    // index 49.
                    int index = routePoints.size() - 1;
                    index = index <= 0 ? 0 : index;
                    BaseWaitBusinessPresenter.this.setEndPoint(routePoints.get(index));

                    // Default textures are set on PolylineOptions as a whole before these options
                    // are built.
                    PolylineOptions.setDefaultTexture("color_texture_didi.png");
                    PolylineOptions.setDefaultArrowTexture("color_arrow_texture_didi.png");

                    PolylineOptions options = new PolylineOptions();
                    options.points(routePoints);
                    options.width(10.0F);
                    options.colors(route.getSegmentColors(), route.getSegmentIndexes());
                    options.lineType(0);
                    options.colorTexture(TEXTURE_NAMES[0], "", 1);
                    options.clickable(false);
                    options.arrowSpacing(10.0F);
                    options.arrow(true);
                    options.visible(true);

                    // Subclasses may adjust the options here, before the line is added to the map.
                    onRouteLineCreated(options);

                    routeLine = map.addPolyline(options);
                } else {
                    // Reuses the existing line: new segment colors are applied to its stored
                    // options, and the points are replaced only if at least two color rows come
                    // back, with row 1 passed before row 0.
                    PolylineOptions options = routeLine.getPolylineOptions();
                    if (options != null) {
                        options.colors(route.getSegmentColors(), route.getSegmentIndexes());
                        int[][] colors = options.getColors();
                        if (colors != null && colors.length >= 2) {
                            routeLine.setPointsWithColors(
                                    routePoints,
                                    colors[1],
                                    colors[0]);
                        }
                    }
                }

                // Runs after either branch so the camera can frame the new or updated route.
                BaseWaitBusinessPresenter.this.updateBestView();
            }

            TraceUtils.onRouteSuccess(businessName, route.getRouteId());
            BaseWaitBusinessPresenter.this.onRouteReceived(route);
        }

        @Override
        public void onFail(String message) {
            NavLog.info(TAG, "GetSingleRouteCallback, onFail:" + message);

            // Only the points are cleared; routeId and any drawn line still show the previous
            // route.
            routePoints = null;

            TraceUtils.onRouteFail(businessName);
        }

        @Override
        public void onRetryFail() {
            NavLog.info(TAG, "GetSingleRouteCallback, onRetryFail");
        }
    };

    protected void requestRoute() {
        // Without an origin, no search is made; the end point is cleared and the view is refreshed
        // instead.
        if (getOrigin() == null) {
            setEndPoint((LatLng) null);
            updateBestView();
            return;
        }

        // No request is sent while routeRequester is null; destination is passed before origin,
        // matching the RouteRequester signature.
        if (routeRequester != null) {
            routeRequester.searchRoute(
                    getDestination(),
                    getOrigin(),
                    getRouteParams(),
                    routeCallback);
        }
    }

    protected abstract LatLng getOrigin();

    protected abstract LatLng getDestination();

    /**
     * Copies a RouterPoint's position into a map LatLng and returns null when the point or its
     * position is null.
     */
    protected LatLng getPointLatLng(final RouterPoint point) {
        if (point != null && point.position != null) {
            return new LatLng(
                    point.position.latitude,
                    point.position.longitude);
        }
        return null;
    }

    /**
     * Converts between the two LatLng types by copying latitude and longitude; null input gives
     * null.
     */
    protected LatLng convertLatLng(final com.didi.common.map.model.LatLng latLng) {
        if (latLng != null) {
            return new LatLng(
                    latLng.latitude,
                    latLng.longitude);
        }
        return null;
    }

    protected abstract void updateBestView();

    protected abstract void setEndPoint(LatLng endPoint);

    protected abstract BusinessContracts.RouteRequester createRouteRequester();

    @Override
    public void onDestroy() {
        // Each release step checks its field for null and then sets it to null.
        if (routePoints != null) {
            routePoints.clear();
            routePoints = null;
        }
        if (navigationAdapter != null) {
            navigationAdapter.release();
            routeCallback = null;
            navigationAdapter = null;
        }

        if (carPositionManager != null) {
            carPositionManager.destroy();
            carPositionManager = null;
        }
        if (routeLine != null) {
            routeLine.remove();
            // The line is removed from the map before its points are cleared.
            routeLine.setPoints((List<LatLng>) null);
            routeLine = null;
        }

        if (map != null) {
            // Only the gesture listener is detached; the map field keeps its reference.
            map.removeOnMapGestureListener(mapGestureListener);
            mapGestureListener = null;
        }
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        // super receives every location, including null and invalid ones, before any filtering
        // happens here.
        super.onLocationChanged(location);
        if (location == null) {
            return;
        }

        // Coordinates rejected by MapUtils are dropped, so lastLocation only ever holds a location
        // that passed this check.
        if (!com.didi.nav.sdk.common.utils.MapUtils.isValidLatLng(new LatLng(location.getLatitude(), location.getLongitude()))) {
            return;
        }

        this.lastLocation = location;

        if (carPositionManager != null && followCarEnabled) {
            carPositionManager.updateLocation(location);
        }
    }

    /**
     * Includes only non-null points with valid coordinates, then moves the camera without
     * animation; for example, with topInset 80 and bottomInset 0 the padding is 100 left, 100
     * right, 180 top and 100 bottom.
     */
    protected void fitBounds(List<LatLng> latLngs) {
        if (latLngs == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            if (latLng == null) {
                continue;
            }

            if (CoordinateUtils.isInvalid(latLng.latitude) || CoordinateUtils.isInvalid(latLng.longitude)) {
                continue;
            }

            builder.include(latLng);
        }

        LatLngBounds bounds = builder.build();

        com.didi.map.outer.map.CameraUpdate cameraUpdate = com.didi.map.outer.map.CameraUpdateFactory.newLatLngBoundsRect(bounds,
                PADDING, PADDING, topInset + PADDING, bottomInset + PADDING);

        if (null != bounds) {
            NavLog.debug(TAG, "bounds southwest: "
                    + bounds.southwest + ", bounds northeast: "
                    + bounds.northeast);
        }
        // The camera update is built even without a map, but it is applied only once the map is
        // ready.
        if (map != null) {
            map.moveCamera(cameraUpdate);
        }
    }

    protected abstract void setMap(com.didi.map.outer.map.MapController map);

    protected abstract void setFollowing(boolean following);

    protected abstract List<DriverRouteParamReq.WayPoint> getRouteParams();

    // Maps the configured navigation app package to its navigation type name.
    protected String getNavigationType() {
        String packageName = com.didi.map.setting.sdk.MapSettings.getInstance(context).getNavPackageName();
        int navigatorIndex = -1;
        // Works in two steps: the package name maps to an index from 0 to 4, and the index maps to
        // a type name. Indexes 1 and 2 share a name, as do 3 and 4, and an unknown package leaves
        // -1 and returns an empty string.
        switch (packageName) {
            case "local":
                navigatorIndex = 0;
                break;
            case "com.autonavi.minimap":
                navigatorIndex = 1;
                break;
            case "com.autonavi.xmgd.navigator":
                navigatorIndex = 2;
                break;
            case "com.baidu.BaiduMap":
                navigatorIndex = 3;
                break;
            case "com.baidu.navi":
                navigatorIndex = 4;
                break;
        }
        switch (navigatorIndex) {
            case 0:
                return "didi-native";
            case 1:
                return "amap-third";
            case 2:
                return "amap-third";
            case 3:
                return "baidu-third";
            case 4:
                return "baidu-third";
            default:
                return "";
        }
    }

    /**
     * Empty hooks: onRouteReceived runs for every non-null route with non-null points, drawn or
     * not, while onRouteLineCreated runs only when the line is first built.
     */
    protected void onRouteReceived(NavRoute route){}

    protected void onRouteLineCreated(PolylineOptions options){}


    /**
     * Every handler returns false, so none of them reports the gesture as consumed.
     */
    private OnMapGestureListener mapGestureListener = new OnMapGestureListener() {
        @Override
        public boolean onUp(float x, float y) {
            // Tips get the touch-up only while they are showing; a single tap while they show is
            // traced and hides them.
            if (com.didi.nav.sdk.driver.tips.TipsManager.getInstance().isShowing()) {
                com.didi.nav.sdk.driver.tips.TipsManager.getInstance().onMapTouchUp();
            }
            return false;
        }

        @Override
        public void onMapStable() {
            // Following is switched off when the map settles and switched on at each touch down.
            setFollowing(false);
        }

        @Override
        public boolean onDown(float x, float y) {
            setFollowing(true);
            return false;
        }

        @Override
        public boolean onSingleTap(float x, float y) {
            if (com.didi.nav.sdk.driver.tips.TipsManager.getInstance().isShowing()) {
                TraceUtils.onMapTap();
                com.didi.nav.sdk.driver.tips.TipsManager.getInstance().hide(true);
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(float x, float y) {
            return false;
        }

        @Override
        public boolean onFling(float x, float y) {
            return false;
        }

        @Override
        public boolean onLongPress(float x, float y) {
            return false;
        }

        @Override
        public boolean onScroll(float x, float y) {
            return false;
        }
    };
}
