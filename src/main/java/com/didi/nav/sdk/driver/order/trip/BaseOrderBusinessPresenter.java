/*
 * Drives the map side of an order trip screen: it builds the navigation presenter once the map is
 * ready, requests a route between endpoints that subclasses supply, switches between a light view
 * and a full navigation view, and keeps the camera on a best view through a repeating zoom loop.
 * Control starts in the constructor, which wires the shared location uploader. It continues in
 * start(), where the map callback creates the presenter, attaches its listeners and triggers the
 * first route calculation. The route callback then draws the route and hands it to the presenter,
 * and onDestroy unwinds everything. Most methods share navigationPresenter, which is null before
 * the map is ready and after destruction, so nearly every entry point checks it first.
 */
package com.didi.nav.sdk.driver.order.trip;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.didi.hawiinav.common.utils.OmegaExtParams;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.CameraUpdate;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.OnMapReadyCallback;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.OnMapGestureListener;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.map.sdk.proto.driver.AdsorbLocInfo;
import com.didi.map.sdk.proto.driver.DoublePoint;
import com.didi.map.sdk.proto.driver.DriverLoc;
import com.didi.map.sdk.proto.driver.DriverStatus;
import com.didi.map.sdk.proto.driver.LocationSource;
import com.didi.map.sdk.proto.driver.VisitorInfo;
import com.didi.map.sdk.proto.driver.enumAppPage;
import com.didi.map.sdk.proto.driver.enumAppState;
import com.didi.map.sdk.proto.driver.enumOSType;
import com.didi.map.setting.sdk.MapQuickSettingWindowActivity;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.DriverInfoManager;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.model.NavStatusInfo;
import com.didi.nav.sdk.common.model.PoiInfo;
import com.didi.nav.sdk.common.navigation.RouteRequest;
import com.didi.nav.sdk.common.navigation.presenter.NavigationContract;
import com.didi.nav.sdk.common.utils.AnimationHelper;
import com.didi.nav.sdk.common.utils.DisplayUtils;
import com.didi.nav.sdk.common.utils.NavEnvUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.map.NavMarkerManager;
import com.didi.nav.sdk.common.utils.ScreenStateMonitor;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.nav.sdk.driver.DriverNavigationPresenter;
import com.didi.nav.sdk.driver.DriverNavigationPresenterImpl;
import com.didi.nav.sdk.driver.bubble.BubbleManager;
import com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg.ByteArrayValue;
import com.didi.nav.sdk.driver.data.event.FullNavStateEvent;
import com.didi.nav.sdk.driver.data.event.MapVisibleEvent;
import com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg.Marker;
import com.didi.nav.sdk.driver.data.event.StartMarkerEvent;
import com.didi.nav.sdk.driver.push.PushManager;
import com.didi.nav.sdk.driver.upload.DriverLocationUploader;
import com.didi.nav.sdk.driver.upload.DriverStatusProvider;
import com.didi.nav.sdk.driver.upload.PushBridge;
import com.didi.nav.sdk.driver.upload.UploadRequest;
import com.didi.nav.sdk.driver.utils.DriverSettingFunctions;
import com.didi.nav.sdk.driver.utils.LocationUtils;
import com.didi.nav.sdk.driver.utils.MapButtonHelper;
import com.didi.nav.sdk.driver.utils.NavEventReporter;
import com.didi.nav.sdk.driver.utils.NavInitializer;
import com.didi.nav.sdk.driver.utils.NavPresenterHelper;
import com.didi.nav.sdk.driver.utils.NavToggles;
import com.didi.nav.sdk.driver.utils.OmegaTracker;
import com.didi.navi.core.model.MatchedRouteInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavPassPoint;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavigationGlobal;
import com.didi.navi.outer.navigation.PushMessageListener;
import com.didi.sdk.tpush.contrl.TPushController;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.map.maprouter.sdk.base.MapRouterView;
import com.didichuxing.map.maprouter.sdk.base.RouterPoi;
import com.didichuxing.map.maprouter.sdk.base.event.NavArrivedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for the trip presenter. Subclasses supply the endpoints, route requester, route
 * drawing, zoom and arrival behaviour through the abstract hooks. This class owns the map
 * lifecycle, the light and full view switching, the route callback and the upload status snapshot.
 */
public abstract class BaseOrderBusinessPresenter extends BasePresenter<MapRouterView>
        implements OrderTripContract.Presenter {

    private static final String TAG = "BaseOrderBusinessPresenter ";
    /**
     * Message code for the auto-zoom loop; the handler ignores any other what value, so
     * removeMessages with this code removes only pending loop ticks.
     */
    private static final int MSG_AUTO_ZOOM = 101;
    /**
     * Delay in milliseconds both before the first auto zoom after scheduling and between each
     * later pass, so zooms land at 8 s, 16 s, 24 s and so on after scheduleAutoZoom.
     */
    private static final int ZOOM_LOOP_DELAY_MS = 8000;

    /**
     * Order id passed to tracking, to the navigation presenter, to route parameters and to the
     * uploaded driver status.
     */
    protected String orderId = "";
    /**
     * Set on the first arrive callback for a route and cleared by the next route success. It
     * suppresses repeated arrival handling, forces a recalculation when entering full navigation,
     * and is the only case in which onLocationChanged forwards fixes.
     */
    protected boolean arrivalDestination = false;
    /**
     * Set true when a route arrives and false after a failure or exhausted retries.
     */
    protected boolean routeLoading = false;
    protected boolean hasRouteDrawn = false;
    /**
     * Only ever cleared in this class: by each auto-zoom pass, by card state changes and when the
     * best view becomes non-tappable.
     */
    protected boolean bestViewDone = false;
    /**
     * Only ever cleared in this class. While true, the next route success in full navigation
     * reports update type 1 instead of 2, and start() and every route success reset it.
     */
    protected boolean pendingViewReset = false;

    /**
     * Header height plus the two-finger margin plus 10 dp, recomputed in onTopMarginChanged.
     */
    protected int topMargin;
    /**
     * Bottom card margin plus 10 dp; passed to the navigation presenter in full navigation and
     * used by the subclass zoom in light view.
     */
    protected int bottomMargin;
    /**
     * Created in onMapReady and nulled in onDestroy; before and after that window most entry
     * points log and return instead of acting.
     */
    protected DriverNavigationPresenter navigationPresenter;
    protected OrderTripContract.TripView view;
    protected NavMarkerManager markerManager;
    protected DidiMap map;
    protected String mapTag;
    /**
     * Assigned in onMapReady from the subclass hook; calculateRoute uses it without a null check,
     * so a route request must not reach that branch before the map is ready.
     */
    private OrderTripContract.RouteRequester routeRequester;
    /**
     * Latest route from a successful request or from the presenter's route change listener,
     * cleared on failure; changeToFullNav shows a route error when it is null.
     */
    private NavRoute currentRoute;
    protected DIDILocation lastLocation;
    private int orderStatus;

    /**
     * Last parsed route error code, with -1 meaning none; read later by calculateRoute and
     * changeToFullNav to choose retry tips and error views.
     */
    private int errorCode = -1;

    /**
     * Route request results. A success draws the route and gives it to the navigation presenter; a
     * failure maps the message to an error view; an exhausted retry only clears the loading flag.
     */
    protected RouteRequest.Callback routeCallback = new RouteRequest.Callback() {
        @Override
        public void onSuccess(NavRoute route) {
            // The request can finish after onDestroy has nulled the presenter, so the result is
            // dropped instead of drawn.
            if (navigationPresenter == null) {
                NavLog.log(TAG, "GetSingleRouteCallback onSuccess but navpresenter is null, routeId:" + route.getRouteId());
                return;
            }
            NavLog.log(TAG, "getRoute onSuccess :" + route.getRouteId());
            // A fresh route clears the arrival flag so the next arrive callback is handled again.
            currentRoute = route;
            arrivalDestination = false;
            routeLoading = true;
            String routeId = route.getRouteId();
            List<LatLng> mPathList = route.getRoutePoints();
            // Index of the last route point, clamped so a negative index becomes 0; for a
            // 120-point route it is 119, and that point is the end passed to drawRoute.
            int endIndex = mPathList.size() - 1;
            endIndex = endIndex > 0 ? endIndex : 0;
            // The subclass draws and receives the route before the presenter takes it, so its
            // markers exist when navigation starts.
            drawRoute(mPathList.get(endIndex), route.getPassPoints());
            onRouteReceived(route);
            updatePassPoints(route.getPassPoints());
            // The boolean returned here is used only to choose which route-change tracking event
            // is sent.
            boolean isSameRoute = navigationPresenter.setRoute(route);

            // In full navigation the presenter is told the route changed, with type 1 when a reset
            // is pending and 2 otherwise. In light view the mode is forced to LIGHT, the camera
            // zooms, and navigation starts with isInit true.
            if (navigationPresenter.isFullNav()) {
                if (pendingViewReset) {
                    navigationPresenter.onRouteUpdated(1);
                    pendingViewReset = false;
                } else {
                    navigationPresenter.onRouteUpdated(2);
                }
            } else {
                pendingViewReset = false;
                navigationPresenter.setViewMode(NavigationAdapter.ViewMode.LIGHT);
                zoomToBestView();
                startNavForSuper(true);
            }

            if (isSameRoute) {
                OmegaTracker.trackRouteChanged(orderId, routeId);
            } else {
                OmegaTracker.trackRouteUnchanged(context);
            }
            OmegaTracker.trackRouteSuccess(orderId, routeId);
            OmegaTracker.trackRouteResult(false, orderId, routeId);
            OmegaTracker.countRouteSuccess();
        }

        @Override
        public void onFail(String s) {
            // Same post-destroy guard as onSuccess; nothing is tracked when the presenter is gone.
            if (navigationPresenter == null) {
                NavLog.log(TAG, "onFail but navpresenter is null");
                return;
            }
            currentRoute = null;
            NavLog.log(TAG, "getRoute onFail message:" + s);
            routeLoading = false;
            OmegaTracker.trackRouteResult(false, orderId, "");
            OmegaTracker.trackRouteFail(orderId);
            OmegaTracker.countRouteFail();
            // This message only produces a toast, with no error view and no view mode change;
            // every other message goes through the error code path below.
            if (s.equalsIgnoreCase("30011")) {
                errorCode = NavPresenterHelper.parseErrorCode(s);
                ToastUtils.show(context, context.getResources().getString(R.string.nav_calculate_30011_tts));
            } else {
                errorCode = NavPresenterHelper.parseErrorCode(s);
                // A parse result of -1 shows nothing. Any other code shows the route error, adds a
                // retry tip for code 1, and picks the mode: full 3D north when navigating with
                // view setting 2, full 3D when navigating with any other setting, LIGHT otherwise.
                if (errorCode != -1) {
                    navigationPresenter.setTrafficEnabled(MapSettingManager.getInstance(context).isTrafficEnabled());
                    navigationPresenter.showRouteError(errorCode);
                    if (errorCode == 1) {
                        if (view != null && context != null) {
                            view.showRetryTip(context.getResources().getString(R.string.nav_get_route_failed_retry_text));
                        }
                    }
                    if (isNavigating()) {
                        if (MapSettingManager.getInstance(context).getFullNavViewMode() == 2) {
                            navigationPresenter.setViewMode(NavigationAdapter.ViewMode.FULL_3D_NORTH);
                        } else {
                            navigationPresenter.setViewMode(NavigationAdapter.ViewMode.FULL_3D);
                        }
                    } else {
                        navigationPresenter.setViewMode(NavigationAdapter.ViewMode.LIGHT);
                    }
                }
            }
        }

        @Override
        public void onRetryFail() {
            // The last error code and error view stay as the failure path left them; only the
            // loading flag changes.
            NavLog.log(TAG, "getRoute onRetryFail");
            routeLoading = false;
        }
    };

    /**
     * Updated from MapVisibleEvent. It decides whether the auto-zoom loop actually zooms, whether
     * fixes reach the presenter after arrival, and whether the uploaded app state is Active or
     * Background.
     */
    private boolean mapVisible = true;
    /**
     * True only after the full navigation animation has ended and false from changeToLightView and
     * onDestroy; it routes bottom margin changes to the presenter or to a zoom.
     */
    private boolean fullNavActive = false;
    /**
     * Set by cancelAutoZoom and onDestroy, cleared by scheduleAutoZoom and start. Besides stopping
     * the loop, it makes the fallback route location listener ignore updates.
     */
    private boolean autoZoomSuspended = false;
    /**
     * Main-thread loop: each tick zooms when the map is visible, clears bestViewDone and posts the
     * next tick 8 s later. A tick that finds full navigation or suspension returns without
     * re-posting, which ends the loop until scheduleAutoZoom is called again.
     */
    private Handler autoZoomHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null || msg.what != MSG_AUTO_ZOOM) {
                return;
            }
            // No further tick is posted on this path, so leaving full navigation must go through
            // scheduleAutoZoom, as changeToLightView does, to restart the loop.
            if ((navigationPresenter != null && navigationPresenter.isFullNav()) || autoZoomSuspended) {
                NavLog.log(TAG, "Auto zoom to full nav return");
                return;
            }
            if (mapVisible) {
                NavLog.log(TAG, "Auto zoom to best view");
                zoomToBestView();
            }
            // The next tick is posted even while the map is hidden, so the loop keeps running and
            // resumes zooming as soon as visibility returns.
            bestViewDone = false;
            NavLog.log(TAG, "Auto zoom to best view and loop again");
            autoZoomHandler.sendEmptyMessageDelayed(MSG_AUTO_ZOOM, ZOOM_LOOP_DELAY_MS);
        }
    };

    /**
     * Every gesture method returns false, so the map's own gesture handling always continues after
     * these hooks.
     */
    private OnMapGestureListener gestureListener = new OnMapGestureListener() {

        @Override
        public boolean onScroll(float v, float v1) {
            return false;
        }

        @Override
        public boolean onFling(float v, float v1) {
            return false;
        }

        @Override
        public boolean onSingleTap(float v, float v1) {
            // A tap while a bubble is visible hides it and records the tap; with no bubble the tap
            // does nothing here.
            if (BubbleManager.getInstance().isShowing()) {
                OmegaTracker.trackMapSingleTap();
                BubbleManager.getInstance().hide(true);
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(float v, float v1) {
            return false;
        }

        @Override
        public boolean onDown(float v, float v1) {
            // A touch in full navigation goes to the presenter; otherwise it goes to the subclass
            // dragging hook. onMapStable ends the touch through the same split.
            if (navigationPresenter != null && navigationPresenter.isFullNav()) {
                navigationPresenter.setMapTouching(true);
            } else {
                setMapDragging(true);
            }
            return false;
        }

        @Override
        public boolean onUp(float v, float v1) {
            // Lifting the finger lets a visible bubble react; it does not end the drag, which
            // waits for onMapStable.
            if (BubbleManager.getInstance().isShowing()) {
                BubbleManager.getInstance().onMapTouchUp();
            }
            return false;
        }

        @Override
        public void onMapStable() {
            if (navigationPresenter != null && navigationPresenter.isFullNav()) {
                navigationPresenter.setMapTouching(false);
            } else {
                setMapDragging(false);
            }
        }

        @Override
        public boolean onLongPress(float v, float v1) {
            return false;
        }
    };

    /**
     * Process lifecycle hook that is registered only while in full navigation: changeToFullNav
     * adds it, and changeToLightView and onDestroy remove it. On a process stop it reports app
     * state 1 when the screen is on and 2 when it is off.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onForeground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onBackground() {
            boolean isScreenOn =
                    ScreenStateMonitor.getInstance(context).isScreenOn();
            NavLog.log(TAG, "onBackground isScreenOn:" + isScreenOn);
            if (navigationPresenter != null) {
                navigationPresenter.setAppState(isScreenOn ? 1 : 2);
            }
        }
    };

    /**
     * State for the fallback location request used when no start point exists: the listener, the
     * lock it synchronizes on, a one-shot flag, a flag for whether any location callback arrived,
     * and a timeout timer.
     */
    private DIDILocationListener locationListener = null;
    private Object locationLock;
    private boolean waitingForEffectiveLocation = true;
    private boolean locationReceived = false;
    private CountDownTimer locationTimer = null;

    /**
     * The view must be non-null because its context and setPresenter are used at once. The
     * uploader is wired here, before the map exists, so its status provider returns null until
     * onMapReady creates the presenter.
     */
    public BaseOrderBusinessPresenter(OrderTripContract.TripView view, String orderId, int orderStatus) {
        super(view.getContext());
        this.view = view;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        view.setPresenter(this);
        NavInitializer.init(view.getContext());
        initUploadLoc();
    }

    /**
     * Does nothing without a view. It sets tracking ids and the travel id, caches the last known
     * location used as the distance baseline in onLocationChanged, and sets route textures before
     * requesting the map. Then it registers for EventBus events.
     */
    @Override
    public void start(MapRouterView iBase) {
        if (view == null) {
            return;
        }
        pendingViewReset = false;
        OmegaExtParams.setOrderId(orderId);
        OmegaExtParams.setDriverId(DriverInfoManager.getInstance().getDriverId());
        DriverInfoManager.getInstance().setTravelId(getTravelId());

        autoZoomSuspended = false;
        lastLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
        // These are static setters, so they apply to polylines created after this call, including
        // the routes drawn once the map is ready.
        PolylineOptions.setTextureName("color_texture_driver_dark_didi.png");
        PolylineOptions.setArrowTextureName("color_arrow_texture_didi.png");
        view.getMapView().getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(DidiMap googleMap) {
                // The view can be destroyed before the map arrives; in that case no presenter is
                // created and the later calls stay no-ops.
                if (view == null) {
                    return;
                }
                map = googleMap;
                if (gestureListener != null) {
                    map.addOnMapGestureListener(gestureListener);
                }
                map.resetMapState();

                // Route parameters are read from subclass hooks once, at map-ready time, so a
                // later change in getRouteType or isOrderFinished does not reach this presenter.
                RouteRequest.Params
                        routeParam = new RouteRequest.Params(false, getNavProvider(), orderId,
                        getOrderStatus(), "", "", "", getRouteType(), DriverInfoManager.getInstance().getBizType(),
                        false, isOrderFinished());
                markerManager = new NavMarkerManager(context, map);
                // From this point the null-guarded methods such as changeToLightView and
                // isNavigating start acting.
                navigationPresenter = new DriverNavigationPresenterImpl(context, map, routeParam, markerManager);
                view.onMapLoaded();
                initMap();

                navigationPresenter.setArrivedListener(new NavigationContract.ArrivedListener() {
                    @Override
                    public void onArrivedChanged(boolean isNavigationArrived) {
                        EventBus.getDefault().post(new NavArrivedEvent(isNavigationArrived));
                    }
                });

                navigationPresenter.setNavEventListener(new NavigationContract.NavEventListener() {

                    // Quitting navigation returns to the light view and calls onArrival with false
                    // and no point, the same as the Marker EventBus event.
                    @Override
                    public void onQuitNav() {
                        changeToLightView();
                        onArrival(false, null);
                    }

                    @Override
                    public void onRecalculate() {
                        startRouteCalculation();
                    }

                    @Override
                    public void onArriveDestination(GeoPoint geoPoint, boolean isVanishAtCrossing) {
                        if (arrivalDestination) {
                            return;
                        }
                        arrivalDestination = true;
                        if (isVanishAtCrossing) {
                            changeToLightView();
                        }
                        onArrival(true, geoPoint);
                        if (autoZoomHandler != null) {
                            autoZoomHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    zoomToBestView();
                                }
                            }, 500);
                        }
                    }
                });

                navigationPresenter.setReportClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the report click with a fixed code before opening reporting for
                        // the current route id.
                        BubbleManager.getInstance().reportClick("5");
                        MapButtonHelper.onReportClick(
                                context,
                                false,
                                navigationPresenter.getCurrentRouteId(),
                                navigationPresenter.getNavigationManager()
                        );
                    }
                });

                navigationPresenter.setSettingClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DriverSettingFunctions.showSettingPage(
                                context,
                                navigationPresenter.getNavigationManager(),
                                getTravelId(),
                                orderId,
                                true
                        );
                    }
                });

                // The quick setting panel is never reported hidden; voice and auto-scale states
                // are read live from settings on each call.
                navigationPresenter.setQuickSettingCallback(new NavigationContract.QuickSettingCallback() {

                    @Override
                    public boolean isVoiceEnabled() {
                        return MapSettingManager.getInstance(context).isVoiceEnabled();
                    }

                    @Override
                    public boolean isQuickSettingHidden() {
                        return false;
                    }

                    @Override
                    public boolean isAutoScaleEnabled() {
                        return MapSettingManager.getInstance(context).isAutoScaleEnabled();
                    }

                    @Override
                    public void openQuickSetting() {
                        MapQuickSettingWindowActivity.closeWindow();
                    }
                });

                navigationPresenter.setBubbleCallback(new NavigationContract.BubbleCallback() {
                    @Override
                    public boolean isBubbleEnabled() {
                        return BubbleManager.getInstance().hasBubble();
                    }

                    @Override
                    public void hideBubble() {
                        if (BubbleManager.getInstance().isShowing()) {
                            BubbleManager.getInstance().hide(false);
                        }
                    }

                    // A refresh always hides a visible bubble first, so showBubble starts from a
                    // hidden state.
                    @Override
                    public void refreshBubble() {
                        hideBubble();
                        BubbleManager.getInstance().showBubble();
                    }
                });

                navigationPresenter.setBestViewListener(new NavigationContract.BestViewListener() {
                    @Override
                    public void onBestViewChanged(boolean isTapable) {
                        // Only a non-tappable best view clears the done flag; becoming tappable
                        // leaves it unchanged.
                        if (!isTapable) {
                            bestViewDone = false;
                        }
                    }
                });

                navigationPresenter.setNaviStatusListener(new NavigationContract.NaviStatusListener() {
                    @Override
                    public void onNaviStatusChanged(int status) {
                        onRouteStatusChanged(status);
                    }
                });

                navigationPresenter.setStartNavClickListener(new NavigationContract.StartNavClickListener() {
                    @Override
                    public void onStartNavClick() {
                        NavEventReporter
                                .reportNavButtonClick(orderId, orderStatus, MapSettingManager.getInstance(context).getNavMode());
                    }
                });

                // Reports 0 once the view has been destroyed, so the presenter never dereferences
                // a null view.
                navigationPresenter.setBottomHeightProvider(new NavigationContract.BottomHeightProvider() {
                    @Override
                    public int getBottomHeight() {
                        return view != null ? view.getBottomCardHeight() : 0;
                    }
                });
                navigationPresenter.setMarginOffset(0);
                navigationPresenter.setOrderId(orderId);
                navigationPresenter.setOrderStatus(orderStatus);

                navigationPresenter.bindMapController(googleMap.getMapController());

                // Keeps currentRoute in step with routes the presenter switches to by itself. Null
                // routes and change failures leave it unchanged.
                navigationPresenter.setRouteChangeListener(new NavigationContract.RouteChangeListener() {

                    @Override
                    public void onRouteChanged(NavRoute route, String name) {
                        if (route == null) {
                            return;
                        }
                        currentRoute = route;
                    }

                    @Override
                    public void onRouteChangeFailed(String routeId) {

                    }
                });

                // When a button animation ends, the auto-zoom loop is suspended and, outside full
                // navigation, the camera pans to the given point. A cancelled animation restarts
                // the loop, while a completed one leaves it stopped until something schedules it
                // again.
                MapButtonHelper.init(view.getMapView(),
                        markerManager,
                        context, googleMap,
                        "",
                        navigationPresenter,
                        getTravelId(),
                        new MapButtonHelper.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(LatLng point) {
                                cancelAutoZoom();
                                if (!isNavigating()) {
                                    if (googleMap != null) {
                                        CameraUpdate cu = CameraUpdateFactory.newLatLng(point);
                                        googleMap.animateCamera(cu);
                                    }
                                }
                            }

                            @Override
                            public void onAnimationCancel() {
                                scheduleAutoZoom();
                            }
                        });

                DriverSettingFunctions.bindNavigation(context, navigationPresenter, googleMap, false);

                NavPresenterHelper.bindPresenter(navigationPresenter);

                // Must be assigned before startRouteCalculation below, which calls it through
                // calculateRoute.
                routeRequester = getRouteRequester();

                // Sets up the light container and starts the auto-zoom loop before the first route
                // request, so the route success path finds LIGHT mode already in place.
                changeToLightView();

                OmegaTracker.trackRouteRequest(orderId);
                startRouteCalculation();

                // The uploader is a shared instance that may already be running; it is null after
                // onDestroy.
                if (driverController != null && !driverController.isRunning()) {
                    driverController.start();
                }
            }

        });

        // Matched by unregister in onDestroy. Calling start twice without onDestroy would register
        // the same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);

        OmegaTracker.trackPageShow(context);
    }

    /**
     * With a start point the route is requested directly. Without one the miss is tracked, and if
     * the toggle allows, a location listener is registered that requests the route on the first
     * effective fix. calculateRoute still runs with a null start here, so the error view appears
     * at once.
     */
    private void startRouteCalculation() {
        LatLng[] startLatLng = new LatLng[1];
        startLatLng[0] = getStartLatLng();

        if (startLatLng[0] == null) {
            OmegaTracker.trackStartPointMissing(orderId);
            DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (location != null) {
                NavLog.log(TAG,
                        "startCalculateRoute start is null but location is not null:" + location.toString() + "");
            }
            if (NavToggles.isRegisterLocationEnabled()) {
                NavLog.log(TAG, "calculateRouteRegisterLocation open listener");
                registerCalculateLocation();
            }
        }

        calculateRoute(startLatLng[0]);
    }

    /**
     * One-shot location registration. It resets the waiting flag, creates a fresh lock and
     * listener, and starts high-frequency updates. The listener calculates the route on the first
     * effective fix, then unregisters itself and clears its fields. Errors only mark that a
     * callback arrived.
     */
    private void registerCalculateLocation() {
        locationListener = null;
        locationLock = null;
        waitingForEffectiveLocation = true;
        locationLock = new Object();

        locationListener = new DIDILocationListener() {
            @Override
            public void onLocationError(int errno, ErrInfo info) {
                locationReceived = true;
            }

            @Override
            public void onLocationChanged(DIDILocation didiLocation) {
                locationReceived = true;
                // Updates are ignored while auto zoom is suspended, which covers full navigation
                // and destruction, and after the lock has been cleared by a previous successful
                // fix.
                if (autoZoomSuspended || locationLock == null) {
                    return;
                }
                NavLog.log(TAG, "calculateRouteRegisterLocation onLocationChanged didiLocation:" + didiLocation);
                synchronized (locationLock) {
                    if (didiLocation != null) {
                        NavLog.log(TAG,
                                "calculateRouteRegisterLocation onLocationChanged isEffective:" + didiLocation.isEffective());
                        boolean isEffective = didiLocation.isEffective();
                        // The waiting flag is checked and cleared under the lock, so even several
                        // effective fixes in quick succession trigger only one route calculation.
                        if (isEffective && waitingForEffectiveLocation) {
                            waitingForEffectiveLocation = false;
                            LatLng start = new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
                            calculateRoute(start);
                            OmegaTracker.trackLocationRecovered(orderId);

                            // The listener removes itself and clears its fields, so onDestroy
                            // finds nothing left to remove.
                            DIDILocationManager.getInstance(context).removeLocationUpdateListener(this);
                            locationListener = null;
                            locationLock = null;
                            NavLog.log(TAG, "calculateRouteRegisterLocation onLocationChanged begin calculate again");
                        }
                    }
                }
            }

            @Override
            public void onStatusUpdate(String provider, int status, String extras) {
            }
        };
        DIDILocationManager manager = DIDILocationManager.getInstance(context);
        if (manager != null) {
            DIDILocationUpdateOption option = manager.getDefaultLocationUpdateOption();
            // The request is made under this module key and at high frequency, so the first
            // effective fix can arrive quickly.
            option.setModuleKey("mapRouter.sdk.calculate");
            option.setInterval(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
            manager.removeLocationUpdateListener(locationListener);
            manager.requestLocationUpdates(locationListener, option);
            OmegaTracker.trackLocationRegistered(orderId);
            NavLog.log(TAG, "calculateRouteRegisterLocation open location register");

            // When the toggle is on, a 60 s timer with unused 1 s ticks tracks a timeout if no
            // location or error callback arrived by the end.
            if (NavToggles.isLocationTimeoutCheckEnabled()) {
                locationTimer = null;
                // one minute for checking geo locate error
                locationTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (!locationReceived) {
                            OmegaTracker.trackLocationTimeout(orderId);
                        }
                        this.cancel();
                    }
                }.start();
            }
        }
    }

    /**
     * Both ends are required. The start gets an empty name and uid, and the subclass supplies the
     * waypoints. If either end is null it shows route error 1 and LIGHT mode, and adds a retry tip
     * only if the previously parsed error code was 1, because errorCode is not changed here.
     */
    private void calculateRoute(LatLng start) {
        NaviPoi end = getEndPoi();
        NavLog.log(TAG, "startCalculateRoute start:" + start + " end:" + end);
        if (start != null && end != null) {
            NaviPoi naviStart = new NaviPoi();
            naviStart.point = start;
            naviStart.name = "";
            naviStart.uid = "";
            NavLog.log(TAG, "begin to getRoute");
            routeRequester.getRoute(naviStart, end, getRouteParams(), routeCallback);
        } else {
            navigationPresenter.setTrafficEnabled(MapSettingManager.getInstance(context).isTrafficEnabled());
            navigationPresenter.showRouteError(1);
            if (errorCode == 1) {
                if (view != null && context != null) {
                    view.showRetryTip(context.getResources().getString(R.string.nav_get_route_failed_retry_text));
                }
            }
            navigationPresenter.setViewMode(NavigationAdapter.ViewMode.LIGHT);
        }
    }

    /**
     * isInit is true when navigation starts from a route success and false from a button click.
     * The start is recorded in settings before the subclass hook runs.
     */
    private void startNavForSuper(boolean isInit) {
        NavLog.log(TAG, "startNavForSuper isAuto:" + isInit);
        MapSettingManager.getInstance(context).recordNavStart();
        startNavigation(isInit);
    }

    /**
     * Returns null when the poi or its coordinates are missing; otherwise the coordinates are
     * copied into a new LatLng.
     */
    protected PoiInfo convertToPoiInfo(RouterPoi routerPoi) {
        if (routerPoi == null || routerPoi.latLng == null) {
            return null;
        }
        LatLng point = new LatLng(routerPoi.latLng.latitude, routerPoi.latLng.longitude);
        return new PoiInfo(point, routerPoi.name, routerPoi.uid);
    }

    protected LatLng toLatLng(RouterPoi routerPoi) {
        if (routerPoi == null || routerPoi.latLng == null) {
            return null;
        }
        return new LatLng(routerPoi.latLng.latitude, routerPoi.latLng.longitude);
    }

    /**
     * Converts the common map model coordinate type to the outer map type, passing null through.
     */
    protected LatLng toLatLng(com.didi.common.map.model.LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Unlike convertToPoiInfo, a poi without coordinates still produces a NaviPoi, with a null
     * point.
     */
    protected NaviPoi toNaviPoi(RouterPoi routerPoi) {
        if (routerPoi == null) {
            return null;
        }
        NaviPoi poi = new NaviPoi();
        poi.point = toLatLng(routerPoi.latLng);
        poi.name = routerPoi.name;
        poi.uid = routerPoi.uid;
        return poi;
    }

    protected NaviPoi toNaviPoi(PoiInfo poi) {
        if (poi == null) {
            return null;
        }
        NaviPoi naviPoi = new NaviPoi();
        naviPoi.point = poi.getPoint();
        naviPoi.name = poi.getName();
        naviPoi.uid = poi.getUid();
        return naviPoi;
    }

    /**
     * No-op before the map is ready. It hides the full views, moves the presenter to the light
     * container and padding, sets LIGHT mode and zooms. It then announces the non-full state on
     * EventBus, restarts the auto-zoom loop and stops listening to process lifecycle.
     */
    protected void changeToLightView() {
        NavLog.log(TAG, "changeToLightView");
        if (navigationPresenter == null) {
            NavLog.log(TAG, "changeToLightView navigationPresenter == null");
            return;
        }
        fullNavActive = false;

        navigationPresenter.showNavViews(false, false);
        navigationPresenter.setContainer(view.getMapContainer());
        navigationPresenter.setContainerViews(view.getActivity(), view.getLightNavPadding());
        navigationPresenter.setViewMode(NavigationAdapter.ViewMode.LIGHT);
        view.setMapTag(mapTag);
        view.setTripStarted(isTripStarted());

        zoomToBestView();

        FullNavStateEvent fullNavStateEvent = new FullNavStateEvent(false);
        EventBus.getDefault().post(fullNavStateEvent);
        scheduleAutoZoom();

        // Traffic is forced on in the light view, whereas full navigation and error paths apply
        // the user's traffic setting.
        navigationPresenter.setTrafficEnabled(true);

        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        DisplayUtils.updateStatusBar(view.getActivity());
    }


    /**
     * Reports the click with the current nav mode, then starts navigation with isInit false.
     */
    @Override
    public void startNavByClick() {
        NavEventReporter.reportStartNav(orderId,
                orderStatus, MapSettingManager.getInstance(context).getNavMode());
        startNavForSuper(false);
    }

    /**
     * Hides any bubble and tracks the switch. If the destination was already reached it requests a
     * new route. With no current route, error code 4 falls back to the light view and stops. Any
     * other known code shows that error, and -1 shows error 2. The animation then proceeds even
     * without a route.
     */
    protected void changeToFullNav(boolean auto) {
        NavLog.log(TAG, "changeToFullNav");
        if (navigationPresenter == null) {
            return;
        }

        if (BubbleManager.getInstance().isShowing()) {
            BubbleManager.getInstance().hide(false);
        }

        OmegaTracker.trackFullNav(auto, orderId, getExtraMargin());

        if (arrivalDestination) {
            NavLog.log(TAG, "changeToFullNav isArrivalDestination ");
            startRouteCalculation();
        }

        if (currentRoute == null) {
            if (errorCode == 4) {
                changeToLightView();
                return;
            }
            navigationPresenter.setTrafficEnabled(MapSettingManager.getInstance(context).isTrafficEnabled());
            NavLog.log(TAG, "changeToFullNav currentRoute is null the errorCode:" + errorCode);
            if (errorCode != -1) {
                navigationPresenter.showRouteError(errorCode);
            } else {
                navigationPresenter.showRouteError(2);
            }
        }

        // The container, padding, view mode and margins change only when the animation ends, and
        // fullNavActive becomes true then too. Margin changes during the animation therefore still
        // take the light-view zoom path.
        if (view != null) {
            view.animateToFullNav(new AnimationHelper.AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    if (navigationPresenter == null) {
                        return;
                    }
                    fullNavActive = true;
                    navigationPresenter.setContainer(view.getMapContainer());
                    navigationPresenter.setContainerViews(view.getActivity(), view.getFullNavPadding());
                    setFullNav(auto);
                    navigationPresenter.setTrafficEnabled(MapSettingManager.getInstance(context).isTrafficEnabled());
                    NavPresenterHelper.applyFullNavSettings(context, navigationPresenter, false,
                            DriverInfoManager.getInstance().getDriverId());
                    navigationPresenter.setBottomMargin(bottomMargin);
                    FullNavStateEvent fullNavStateEvent = new FullNavStateEvent(true);
                    EventBus.getDefault().post(fullNavStateEvent);
                    DisplayUtils.updateStatusBar(view.getActivity());
                }

            });
        }
        // The auto-zoom loop is suspended at once rather than after the animation, so no zoom can
        // fire mid-transition.
        cancelAutoZoom();
        if (map != null) {
            map.setTrueViewCameraEnabled(MapSettingManager.getInstance(context).isTrueViewCameraOn());
        }
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * An automatic switch always uses the flat full view; a manual one uses the north-up 3D view
     * when the view setting is 2, and plain 3D for any other value.
     */
    private void setFullNav(boolean auto) {
        if (navigationPresenter == null) {
            NavLog.log(TAG, "setFullNav navigationPresenter == null");
            return;
        }

        if (auto) {
            navigationPresenter.setFullNavViewMode(NavigationAdapter.ViewMode.FULL_2D);
        } else {
            if (MapSettingManager.getInstance(context).getFullNavViewMode() == 2) {
                navigationPresenter.setFullNavViewMode(NavigationAdapter.ViewMode.FULL_3D_NORTH);
            } else {
                navigationPresenter.setFullNavViewMode(NavigationAdapter.ViewMode.FULL_3D);
            }
        }
    }


    /**
     * Flags are set first so pending loop ticks and location updates bail out. Helpers and
     * EventBus are released next. Then the map, the markers, the shared uploader, the view and the
     * presenter are detached, followed by the handler, bubbles and the location listener and
     * timer.
     */
    @Override
    public void onDestroy() {

        fullNavActive = false;
        autoZoomSuspended = true;
        NavPresenterHelper.release(context);
        MapButtonHelper.release(context);
        DriverInfoManager.getInstance().setTravelId("");
        DriverSettingFunctions.release(context);
        DriverSettingFunctions.unregister(context);

        EventBus.getDefault().unregister(this);

        cancelAutoZoom();

        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        if (map != null) {
            // Listeners are removed from the map before the gesture field is nulled, so the map
            // keeps no reference to this presenter.
            map.setMapStateListener((com.didi.map.core.listener.MapStateListener) null);
            map.removeOnMapGestureListener(gestureListener);
            gestureListener = null;
        }
        if (markerManager != null) {
            markerManager.destroy();
            markerManager = null;
        }
        // The uploader is shared, so its provider and bridge, which capture this presenter, are
        // cleared as well as stopped.
        if (driverController != null) {
            driverController.stop();
            driverController.setPushBridge((PushBridge) null);
            driverController.setStatusProvider((DriverStatusProvider) null);
            driverController = null;
        }

        if (view != null) {
            view.destroy();
            view = null;
        }

        // Listeners are cleared before destroy so the presenter cannot call back into this object
        // while tearing down; the route callback is dropped along with it.
        if (navigationPresenter != null) {
            navigationPresenter.setNavEventListener((NavigationContract.NavEventListener) null);
            navigationPresenter.setBubbleCallback((NavigationContract.BubbleCallback) null);
            navigationPresenter.setNaviStatusListener((NavigationContract.NaviStatusListener) null);
            navigationPresenter.setQuickSettingCallback((NavigationContract.QuickSettingCallback) null);
            navigationPresenter.setSettingClickListener((View.OnClickListener) null);
            navigationPresenter.setBestViewListener((NavigationContract.BestViewListener) null);
            navigationPresenter.setReportClickListener((View.OnClickListener) null);
            navigationPresenter.destroy();
            routeCallback = null;
            navigationPresenter = null;
        }
        // Pending loop ticks are removed, and the later null checks on the handler keep
        // scheduleAutoZoom and cancelAutoZoom safe to call after this point.
        if (autoZoomHandler != null) {
            autoZoomHandler.removeMessages(MSG_AUTO_ZOOM);
            autoZoomHandler = null;
        }
        BubbleManager.getInstance().release();

        locationLock = null;
        // Removes a fallback listener that never received an effective fix.
        if (locationListener != null) {
            DIDILocationManager.getInstance(context).removeLocationUpdateListener(locationListener);
            locationListener = null;
        }
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
    }

    /**
     * Called once per map-ready, after view.onMapLoaded and before the navigation listeners are
     * attached.
     */
    protected abstract void initMap();

    /**
     * Extra margin reported only to tracking when entering full navigation; 0 unless a subclass
     * overrides it.
     */
    protected int getExtraMargin() {
        return 0;
    }

    protected abstract boolean isTripStarted();

    protected abstract NaviPoi getStartPoi();

    /**
     * A null end makes calculateRoute show route error 1 instead of requesting a route.
     */
    protected abstract NaviPoi getEndPoi();

    protected abstract List<DriverRouteParamReq.WayPoint> getRouteParams();

    /**
     * A null result starts the fallback location registration in startRouteCalculation.
     */
    protected abstract LatLng getStartLatLng();

    protected abstract LatLng getCarPosition();

    protected abstract PoiInfo getPoiInfo();

    protected abstract OrderTripContract.RouteRequester getRouteRequester();

    protected abstract void onRouteStatusChanged(int naviStatus);

    /**
     * Receives the last route point and the route's pass points before the navigation presenter
     * gets the route.
     */
    protected abstract void drawRoute(LatLng endPoint, List<NavPassPoint> passPointList);

    protected abstract void setTrafficListener(NavStatusInfo listener);

    protected abstract void onRouteReceived(NavRoute route);

    protected abstract void updatePassPoints(List<NavPassPoint> passList);

    protected abstract void startNavigation(boolean isInit);

    protected abstract void setMapDragging(boolean isDraging);

    /**
     * Called by the auto-zoom loop, by light view changes, by margin changes in light view, after
     * arrival and after a route success in light view.
     */
    protected abstract void zoomToBestView();

    /**
     * Called with true and the arrival point on arrival, and with false and null when navigation
     * is quit.
     */
    protected abstract void onArrival(boolean isVanishAtCrossing, GeoPoint geoPoint);

    protected abstract int getRouteType();

    protected abstract boolean isOrderFinished();

    protected abstract String getTravelId();

    /**
     * Any card state change clears the best view flag, whatever the new state.
     */
    @Override
    public void onCardStateChanged(int i) {
        bestViewDone = false;
    }

    /**
     * Does nothing before the map is ready, so a listener set earlier is lost. Push messages are
     * dropped with false while push is disconnected. Otherwise they are tracked and passed to the
     * listener, and a null listener also yields false.
     */
    @Override
    public void setTrafficForPushListener(PushMessageListener listener) {
        if (navigationPresenter == null) {
            NavLog.log(TAG, "setTrafficForPushListener navigationPresenter == null");
            return;
        }
        navigationPresenter.setPushListener(new PushMessageListener() {
            @Override
            public boolean onPushMessage(long topic, byte[] message) {
                if (!TPushController.getInstance().isConnected()) {
                    return false;
                }
                if (listener != null) {
                    OmegaTracker.trackTrafficPush(orderId, navigationPresenter.getCurrentRouteId(),
                            navigationPresenter.isFullNav());
                    return listener.onPushMessage(topic, message);
                }
                return false;
            }

        });
    }

    /**
     * Needs a non-null view. For example, a header height of 120 px, a margin of 30 px and 10 dp
     * at density 3 (30 px) give a topMargin of 180 px, and the camera then re-zooms.
     */
    @Override
    public void onTopMarginChanged(int twoFingerMargin) {
        topMargin = view.getTopHeight() + twoFingerMargin +
                DisplayUtils.dp2px(context, 10);
        zoomToBestView();
        NavLog.log(TAG, "MarginChange topMargin:" + topMargin);
    }

    @Override
    public void recalculateRoute() {
        startRouteCalculation();
    }

    /**
     * False before the map is ready or after destroy, so callers treat those windows as light
     * view.
     */
    @Override
    public boolean isNavigating() {
        if (navigationPresenter == null) {
            NavLog.log(TAG, "isInFullNav navigationPresenter == null");
            return false;
        }
        return navigationPresenter.isFullNav();
    }

    /**
     * For example, a margin of 200 px at density 3 gives 230 px. It goes to the presenter once
     * full navigation is active; otherwise the light view re-zooms.
     */
    @Override
    public void onBottomMarginChanged(int margin) {
        int newBottomMargin = bottomMargin = margin + DisplayUtils.dp2px(context, 10.0F);
        if (fullNavActive) {
            if (navigationPresenter != null) {
                navigationPresenter.setBottomMargin(newBottomMargin);
            }
        } else {
            zoomToBestView();
        }
        NavLog.log(TAG, "MarginChange bottomMargin:" + bottomMargin);
    }

    /**
     * True without a context. Otherwise it is true for a local provider setting in any case, or
     * for an empty setting when local navigation is the default. With an empty setting and local
     * not the default it is false.
     */
    protected boolean isNavProviderLocal() {
        if (context == null) {
            return true;
        }
        String naviProvider = MapSettingManager.getInstance(context).getNavProvider();
        return naviProvider.equalsIgnoreCase("local") ||
                (NavEnvUtils.isLocalNavDefault() && naviProvider.equalsIgnoreCase(""));
    }

    /**
     * Mirrors isNavProviderLocal for the empty setting: an empty provider counts as default only
     * when local navigation is not the default, and a missing context gives false.
     */
    protected boolean isDefaultNavProvider() {
        if (NavEnvUtils.isLocalNavDefault()) {
            return false;
        }
        return context != null ? MapSettingManager.getInstance(context).getNavProvider()
                .equalsIgnoreCase("") : false;
    }


    /**
     * A Marker event is handled like quitting navigation: light view, then onArrival with false
     * and no point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuiteNavEvent(Marker quiteNavEvent) {
        changeToLightView();
        onArrival(false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartMarkerEvent(StartMarkerEvent startMarkerEvent) {
        if (startMarkerEvent == null) {
            return;
        }
        if (markerManager != null) {
            markerManager.updateStartMarker(startMarkerEvent.getMarkerInfo());
        }
    }

    /**
     * Visibility is stored even before the map is ready, and the presenter receives it when it
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapVisibleEvent(MapVisibleEvent mapVisibleEvent) {
        if (mapVisibleEvent != null) {
            mapVisible = mapVisibleEvent.isVisible();
            if (navigationPresenter != null) {
                navigationPresenter.setMapVisible(mapVisible);
            }
        }
    }

    /**
     * A null or empty payload is not forwarded, but traffic tracking is still sent whenever the
     * presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrafficDataForPushEvent(ByteArrayValue naviEnableEvent) {
        if (navigationPresenter == null) {
            NavLog.log(TAG, "onTrafficDataForPushEvent navigationPresenter == null");
            return;
        }
        if (naviEnableEvent != null && naviEnableEvent.getValue() != null) {
            navigationPresenter.onTrafficData(naviEnableEvent.getValue());
        }
        OmegaTracker.trackTrafficData(orderId, navigationPresenter.getCurrentRouteId(),
                navigationPresenter.isFullNav());
    }

    /**
     * Removing before posting keeps at most one tick pending. The first zoom comes 8 s later, not
     * immediately.
     */
    protected void scheduleAutoZoom() {
        autoZoomSuspended = false;
        if (autoZoomHandler != null) {
            autoZoomHandler.removeMessages(MSG_AUTO_ZOOM);
            autoZoomHandler.sendEmptyMessageDelayed(MSG_AUTO_ZOOM, ZOOM_LOOP_DELAY_MS);
        }
    }

    protected void cancelAutoZoom() {
        autoZoomSuspended = true;
        if (autoZoomHandler != null) {
            autoZoomHandler.removeMessages(MSG_AUTO_ZOOM);
        }
    }

    /**
     * Maps the provider setting in two steps: known package names to codes 1 through 4, "local" to
     * 0, anything else to -1. Codes 1 and 2 share one third-party label, 3 and 4 share another, 0
     * gives the native label, and -1 gives an empty string.
     */
    private String getNavProvider() {
        String naviProvider = MapSettingManager.getInstance(context).getNavProvider();
        int naviProviderInt;
        switch (naviProvider) {
            case "com.autonavi.minimap":
                naviProviderInt = 1;
                break;
            case "com.autonavi.xmgd.navigator":
                naviProviderInt = 2;
                break;
            case "com.baidu.BaiduMap":
                naviProviderInt = 3;
                break;
            case "com.baidu.navi":
                naviProviderInt = 4;
                break;
            case "local":
                naviProviderInt = 0;
                break;
            default:
                naviProviderInt = -1;
                break;
        }
        switch (naviProviderInt) {
            case 0:
                return "didi-native";
            case 1:
            case 2:
                return "amap-third";
            case 3:
            case 4:
                return "baidu-third";
            default:
                return "";
        }
    }

    protected int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Only valid fixes are considered, measured against lastLocation, which is assigned only in
     * start. A fix reaches the presenter only after arrival, while the map is visible, and when it
     * lies more than 1.0 from that baseline in the units distanceBetween returns.
     */
    @Override
    public void onLocationChanged(DIDILocation didiLocation) {
        if (didiLocation == null) {
            return;
        }
        if (!LocationUtils.isValid(didiLocation)) {
            return;
        }
        double distance = DIDILocation.distanceBetween(lastLocation, didiLocation);
        if (Math.abs(distance) > 1.0) {
            if (arrivalDestination) {
                if (navigationPresenter != null && mapVisible) {
                    navigationPresenter.onLocationChanged(didiLocation);
                }
            }
        }
    }

    //-------------------------------------- UploadLoc control

    private DriverLocationUploader driverController;

    /**
     * The status provider builds a fresh DriverStatus each time the uploader asks. It returns null
     * while there is no presenter or no matched route, so nothing is uploaded before the map is
     * ready or before matching succeeds. The push bridge sends finished requests through the push
     * client.
     */
    private void initUploadLoc() {
        driverController = DriverLocationUploader.getInstance();
        driverController.setStatusProvider(new DriverStatusProvider() {
            @Override
            public DriverStatus getDriverStatus() {

                if (navigationPresenter == null) {
                    NavLog.log(TAG, "DriverControllerBridgeExNewApi - initUploadLoc - mController is null");
                    return null;
                }

                DriverInfoManager userManager = DriverInfoManager.getInstance();
                DriverStatus.Builder builder = new DriverStatus.Builder();
                // A non-numeric driver id leaves driverID unset, and the snapshot is still built.
                try {
                    builder.driverID = Long.valueOf(userManager.getDriverId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.bizType = userManager.getBizType();
                builder.travelID = userManager.getTravelId();
                builder.orderID = orderId;
                //reset AppPage
                if (NavigationGlobal.currentNavMode == 5) {
                    builder.AppPage = enumAppPage.LightNavi;
                } else if (NavigationGlobal.currentNavMode == 1) {
                    builder.AppPage = enumAppPage.FullNavi;
                } else {
                    builder.AppPage = enumAppPage.Others;
                }

                // App state follows map visibility from MapVisibleEvent, not the process lifecycle
                // observer.
                if (mapVisible) {
                    builder.AppState = enumAppState.Active;
                } else {
                    builder.AppState = enumAppState.Background;
                }

                // VisitorInfo
                VisitorInfo.Builder visitorBuilder = new VisitorInfo.Builder();
                visitorBuilder.didiVersion = userManager.getAppVersion();
                visitorBuilder.imei = "";
                visitorBuilder.token = userManager.getToken();
                visitorBuilder.phoneNum = "";
                visitorBuilder.OS = enumOSType.Android;
                // Whole seconds since the epoch, truncated by integer division.
                visitorBuilder.timeStampSec = System.currentTimeMillis() / 1000;
                builder.visitorInfo = visitorBuilder.build();

                //AdsorbLocInfo
                MatchedRouteInfo matchedRoute = navigationPresenter.getMatchedRouteInfo();
                if (matchedRoute == null) {
                    NavLog.log(TAG, "DriverControllerBridgeExNewApi - initUploadLoc - matchedRouteInfo is null");
                    return null;
                }
                AdsorbLocInfo.Builder adsorbLocBuilder = new AdsorbLocInfo.Builder();
                DriverLoc.Builder driverLocBuilder = new DriverLoc.Builder();
                driverLocBuilder.direction = (int) matchedRoute.getDirection();

                DoublePoint.Builder point = new DoublePoint.Builder();
                LatLng position = matchedRoute.getPosition();
                if (position != null) {
                    // Coordinates are narrowed to float; with no matched position, lat and lng
                    // stay unset while the other point fields are still filled.
                    point.lat = (float) position.latitude;
                    point.lng = (float) position.longitude;
                } else {
                    NavLog.log(TAG, "DriverControllerBridgeExNewApi - initUploadLoc - matchedRouteInfo.getPos() is null");
                }
                point.speed = (int) matchedRoute.getSpeed();
                point.accuracy = (double) matchedRoute.getAccuracy();
                point.timestamp = matchedRoute.getTimestamp();
                // The matched timestamp fills both the fix time and the GPS time, and the source
                // is always reported as GPS.
                point.gpsTimestamp = matchedRoute.getTimestamp();
                point.gpsSource = LocationSource.GPS;
                driverLocBuilder.point = point.build();
                adsorbLocBuilder.loc = driverLocBuilder.build();
                adsorbLocBuilder.routeID = matchedRoute.getRouteId();
                adsorbLocBuilder.geoIndex = matchedRoute.getGeoIndex();
                adsorbLocBuilder.geoDistanceM = matchedRoute.getGeoDistance();
                adsorbLocBuilder.linkID = matchedRoute.getLinkId();
                adsorbLocBuilder.mapVersion = "";
                //add a Value for matchedGeoPoint failed
                if (matchedRoute.getGeoIndex() == -1) {
                    builder.abnormalScene = 1;
                } else {
                    builder.abnormalScene = 0;
                }
                builder.AdsorbLocInfo = adsorbLocBuilder.build();

                // One ETA and EDA entry per end point by index, followed by the overall values
                // queried with -1. For example, two end points give [eta0, eta1, total], and with
                // no end points the lists hold only the totals.
                List<LatLng> etaEndPoints = navigationPresenter.getEtaEndPoints();
                List<Integer> etaValues = new ArrayList<>();
                List<Integer> edaValues = new ArrayList<>();
                if (etaEndPoints != null && etaEndPoints.size() > 0) {
                    for (int i = 0; i < etaEndPoints.size(); i++) {
                        int ettValue = navigationPresenter.getEta(i);
                        int edaValue = navigationPresenter.getEda(i);
                        etaValues.add(ettValue);
                        edaValues.add(edaValue);
                    }
                }
                int totalEta = navigationPresenter.getEta(-1);
                int totalEda = navigationPresenter.getEda(-1);
                etaValues.add(totalEta);
                edaValues.add(totalEda);

                builder.ETAs = etaValues;
                builder.EDAs = edaValues;
                return builder.build();
            }
        });

        driverController.setPushBridge(new PushBridge() {
            @Override
            public boolean isPushConnected() {
                return TPushController.getInstance()
                        .isConnected();
            }

            @Override
            public void send(UploadRequest result) {
                // A null request is dropped without sending.
                if (result != null) {
                    PushManager.getInstance()
                            .getPushClient()
                            .send(result.msgType, result.payload);
                }

            }
        });
    }


    /**
     * Null before the map is ready and after destroy; otherwise the presenter's car position.
     */
    private LatLng getNavPosition() {
        return navigationPresenter != null ? navigationPresenter.getCarPosition() : null;
    }

}
