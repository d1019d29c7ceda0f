/*
 * Wraps a single NavigationAdapter in one navigation session. The constructor builds a guidance
 * panel on the map view and the views, presenters and controller that share that adapter. It then
 * joins them into the presenter that starts guidance. Most INavigation calls log, then either
 * forward to the adapter when it is not null or store a callback in a field. A few listeners go on
 * to navPresenter or dynamicView instead, so these calls need the constructor to have finished.
 * stopNav swaps in a fresh presenter over the same parts, so guidance can start again without
 * rebuilding the views.
 */
package com.didi.nav.sdk.common.navi;

import android.content.Context;
import android.os.CountDownTimer;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigation;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationBase;
import com.didi.nav.sdk.common.navi.api.INavigation;
import com.didi.nav.sdk.common.navigation.DynamicNavigationView;
import com.didi.nav.sdk.common.navigation.NavigationPanelLayout;
import com.didi.nav.sdk.common.navigation.NavigationViewImpl;
import com.didi.nav.sdk.common.navigation.NavigationWindow;
import com.didi.nav.sdk.common.presenter.NavPresenter;
import com.didi.nav.sdk.common.presenter.NavigationController;
import com.didi.nav.sdk.common.presenter.NavigationPresenter;
import com.didi.nav.sdk.common.presenter.contract.INavPresenter;
import com.didi.nav.sdk.common.navi.api.RouteListener;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;
import com.didi.nav.sdk.common.utils.DisplayUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavMapController;
import com.didi.nav.sdk.common.utils.NavSettings;
import com.didi.nav.sdk.common.utils.NavTracker;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.util.ArrayList;
import java.util.List;

public class DiDiNavigation extends NavigationBase implements INavigation {
    private static final String TAG = "DiDiNavigation ";
    /**
     * Passed to dp2px as a dp value for the bottom margin in applyMapSettings when useAltIcon is
     * false; 188 is used otherwise.
     */
    private static final int DEFAULT_ICON_RES = 266;
    /**
     * Its content is logged once and emptied by clearData; distanceBuffer below is handled the
     * same way.
     */
    private StringBuilder buffer = new StringBuilder();
    /**
     * clearData writes these start values (-103, -101, -102) back, so a reset matches a freshly
     * built instance.
     */
    private String lastSpeedState = "-103";
    private StringBuilder distanceBuffer = new StringBuilder();
    private int lastDistanceState = -101;
    private String lastEventState = "-102";
    private boolean useSdkDefaultEda = true;
    protected NavigationAdapter navigationAdapter;
    private NavTtsCallback guideListener;
    private CloseClickCallBack closeClickCallback;
    private NavCloseCallback cardListener;
    private EtaEdaInfoCallback etaEdaInfoCallback;
    private NavMapController positionUpdateListener;
    private NavPassPointListener passPointListener;
    private ArrayList<DayNightChangeListener> overlays;
    private DidiMap map;
    private NaviMissionListener missionListener;
    private boolean inVaMode;
    private NavSettings mapHandler;
    private RouteListener routeListener;
    private NavStateCallback stateCallback;
    private boolean navStarted;
    /**
     * Holds -1 until setNextPointIndex stores a value.
     */
    private int nextPointIndex = -1;
    /**
     * At most one timer is kept; startTimeout cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer = null;

    private NavSpeedInfo speedInfo;
    private boolean mapEventEnabled = false;
    private boolean useAltIcon;
    private boolean mapOperationPending;
    private com.didi.nav.sdk.common.navigation.DiDiNavigation navigation;
    private NavigationPresenter presenter;
    private NavigationController controller;
    private NavigationWindow window;
    private NavigationViewImpl guidanceView;
    private DynamicNavigationView dynamicView;
    private NavPresenter navPresenter;
    /**
     * Shared by the constructor and stopNav so that every new presenter joins the same five
     * pieces.
     */
    private BaseNavigation[] parts;

    public DiDiNavigation(Context context, MapView mapView, NavigationOptions options) {
        // this(...) must come first in a constructor, so the log line runs after the full wiring
        // in the other constructor. The default controller is built from the same context and map
        // view.
        this(context, mapView, options, new NavMapController(context, mapView));
        NavLog.log(TAG, "DiDiNavigation: DiDiNavigation (" + context + "," + mapView
                + "," + options + ")");
    }

    public DiDiNavigation(Context context, MapView mapView, NavigationOptions options,
                          NavMapController mapController) {
        super(context);
        // Created before everything else because every piece built below takes this adapter.
        this.navigationAdapter = new NavigationAdapter(context, mapView, options);
        this.mapHandler = new NavSettings(context);
        this.positionUpdateListener = mapController;
        // the pieces of the session over the one adapter: the guidance panel on the map view, the guidance view,
        // the dynamic route offer, the off-route relay and the route planner join the presenter that starts guidance
        NavigationPanelLayout panel = new NavigationPanelLayout(context);
        // The panel is added to the map view before the guidance view and window that draw into it
        // are built.
        mapView.addView(panel);
        guidanceView = new NavigationViewImpl(context, navigationAdapter, panel, mapView);
        navigation = new com.didi.nav.sdk.common.navigation.DiDiNavigation(navigationAdapter, guidanceView);
        presenter = new NavigationPresenter(navigationAdapter);
        controller = new NavigationController(navigationAdapter);
        window = new NavigationWindow(context, navigationAdapter, panel);
        // Dismissing the window ends guidance through stopNav, which also replaces the presenter.
        window.setDismissListener(this::stopNav);
        panel.setPresenter(window);
        dynamicView = new DynamicNavigationView(context, navigationAdapter, mapView);
        navPresenter = new NavPresenter(navigationAdapter, panel);
        parts = new BaseNavigation[] {navigation, guidanceView, controller, dynamicView, navPresenter};
        // The presenter is joined with all five parts at once, in the order of the array.
        presenter.join(context, parts);
        NavLog.log(TAG, "DiDiNavigation: DiDiNavigation (" + context + ","
                + mapView + "," + options + "," + mapController + ")");
    }

    /** The session's navigation: dynamic routes, road switches, voice, views. */
    public com.didi.nav.sdk.common.navigation.DiDiNavigation getNavigation() {
        return navigation;
    }

    /** Starts and stops the guidance. */
    public NavigationPresenter getPresenter() {
        return presenter;
    }

    /** Plans routes and draws the first. */
    public NavigationController getController() {
        return controller;
    }

    /** Shows the engine's guidance on the panel. */
    public NavigationViewImpl getGuidanceView() {
        return guidanceView;
    }

    /**
     * Ends the guidance: the presenter stops (it no longer navigates) and the next one goes on over the same pieces,
     * in the session's state (voice, route), for the next start.
     */
    public void stopNav() {
        presenter.stopNav();
        NavigationPresenter next = new NavigationPresenter(navigationAdapter);
        // The old presenter is joined to the new one before the new one joins the parts. The field
        // is reassigned last, so getPresenter returns the stopped presenter until this method
        // returns. A second call stops this fresh presenter and creates yet another.
        presenter.join(context, next);
        next.join(context, parts);
        presenter = next;
    }

    /**
     * Resets the speed, distance and event state. Each buffer is logged and cleared only when it
     * holds text, so an empty buffer writes no log line.
     */
    public void clearData() {
        NavLog.log(TAG, "DiDiNavigation: clearData ()");
        speedInfo = null;
        lastDistanceState = -101;
        lastEventState = "-102";
        lastSpeedState = "-103";
        if (buffer != null && buffer.length() > 0) {
            NavLog.log(TAG, "onShowSpeedIcon speed:" + buffer.toString());
            buffer.delete(0, buffer.length());
        }

        if (distanceBuffer != null && distanceBuffer.length() > 0) {
            NavLog.log(TAG, "onSetDistanceToNextEvent distance " + distanceBuffer.toString());
            distanceBuffer.delete(0, distanceBuffer.length());
        }
    }

    /**
     * Does nothing unless routeListener, navViewConfig and the adapter are all set. For example,
     * with useAltIcon true the margin is dp2px(context, 188); with it false it is dp2px(context,
     * 266).
     */
    private void applyMapSettings() {
        if (routeListener != null && navViewConfig != null && navigationAdapter != null) {
            navViewConfig.setNavigator(navigationAdapter.getNavigator());
            navViewConfig.setMap(map);
            navViewConfig.setBottomMargin(DisplayUtils.dp2px(context, useAltIcon ? 188 : DEFAULT_ICON_RES));
            routeListener.applyConfig(navViewConfig);
        }

    }

    // Switches the display state to 2 once the given time has run out.
    private void startTimeout(long delay) {
        // Cancelling first means only the most recent deadline can change the display state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // Ticks every 1000 ms, but onTick is empty, so only onFinish matters. With a delay of 5000
        // the state becomes 2 after about five seconds, provided the adapter is still set.
        countDownTimer = new CountDownTimer(delay, 1000) {
            @Override
            public void onFinish() {
                if (navigationAdapter != null) {
                    setDisplayState(2);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }

                .start();
    }

    @Override
    public void onMapOperation(boolean z) {
        NavLog.log(TAG, "DiDiNavigation: onMapOperation (" + z + ")");
        // Both branches need mapOperationPending and z to be true. The first also needs
        // useAltIcon; the second needs mapEventEnabled, a session and a ready map. One call can
        // run both.
        if (mapOperationPending && z && useAltIcon) {
            hideMapOverlays();
            NavTracker.trackEvent("9");
        }

        if (mapOperationPending && z && mapEventEnabled && navSession != null && isMapReady()) {
            resetMapView();
        }

    }

    @Override
    public void setGuidelineDest(LatLng latLng) {
        NavLog.log(TAG, "DiDiNavigation: setGuidelineDest (" + latLng + ")");
        // Without an adapter the call is dropped silently; the other forwarding setters follow the
        // same pattern.
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setGuidelineDest(latLng);
    }

    @Override
    public boolean isMandatoryLocalNav() {
        NavLog.log(TAG, "DiDiNavigation: isMandatoryLocalNav ()");
        // Returns false rather than failing when there is no adapter.
        if (navigationAdapter == null) {
            return false;
        }
        return navigationAdapter.isMandatoryLocalNav();
    }

    @Override
    public void setNavTtsCallback(NavTtsCallback navTtsCallback) {
        NavLog.log(TAG, "DiDiNavigation: setNavTtsCallback (" + navTtsCallback + ")");
        this.guideListener = navTtsCallback;
        // Building the method reference on a null callback would throw, so null is passed straight
        // through to clear the listener instead.
        navPresenter.setGuideListener(navTtsCallback == null ? null : navTtsCallback::onVoice);
    }

    /** The listener of the off-route searches: the new route the engine guides along, or the failure. */
    public void setOffRouteListener(INavPresenter.OffRouteListener listener) {
        NavLog.log(TAG, "DiDiNavigation: setOffRouteListener (" + listener + ")");
        // Not kept in a field here; navPresenter alone holds this listener.
        navPresenter.setOffRouteListener(listener);
    }

    @Override
    public void setNavCloseCallback(NavCloseCallback navCloseCallback) {
        NavLog.log(TAG, "DiDiNavigation: setNavCloseCallback (" + navCloseCallback + ")");
        this.cardListener = navCloseCallback;
    }

    @Override
    public void setEtaEdaInfoCallback(EtaEdaInfoCallback callback) {
        NavLog.log(TAG, "DiDiNavigation: setEtaEdaInfoCallback (" + callback + ")");
        this.etaEdaInfoCallback = callback;
    }

    @Override
    public void setCloseClickCallBack(CloseClickCallBack callBack) {
        NavLog.log(TAG, "DiDiNavigation: setCloseClickCallBack (" + callBack + ")");
        this.closeClickCallback = callBack;
    }

    @Override
    public void forcePassNext() {
        NavLog.log(TAG, "DiDiNavigation: forcePassNext ()");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.forcePassNext();
    }

    @Override
    public void sendActionToNG(int i) {
        NavLog.log(TAG, "DiDiNavigation: sendActionToNG (" + i + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.sendActionToNG(i);
    }

    @Override
    public void setParallelOffRouteEnable(boolean z) {
        NavLog.log(TAG, "DiDiNavigation: setParallelOffRouteEnable (" + z + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setParallelOffRouteEnable(z);
    }

    @Override
    public void setNextPointIndex(int i) {
        NavLog.log(TAG, "DiDiNavigation: setNextPointIndex (" + i + ")");
        // Only stored; nothing in this class forwards it to the adapter.
        this.nextPointIndex = i;
    }

    @Override
    public void isUseSdkDefaultEda(boolean z) {
        NavLog.log(TAG, "DiDiNavigation: isUseSdkDefaultEda (" + z + ")");
        // Only stored in a field; nothing in this class passes it on.
        useSdkDefaultEda = z;
    }

    @Override
    public void updatePassengerTraceId(String str) {
        NavLog.log(TAG, "DiDiNavigation: updatePassengerTraceId (" + str + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.updatePassengerTraceId(str);
    }

    @Override
    public void addDayNightChangeListener(DayNightChangeListener listener) {
        NavLog.log(TAG, "DiDiNavigation: addDayNightChangeListener (" + listener + ")");
        // The list is created on the first add. Each call appends, so the same listener added
        // twice is held twice.
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
        overlays.add(listener);
    }

    @Override
    public void setOrderPoints(List<DriverRouteParamReq.OrderPoint> list) {
        NavLog.log(TAG, "DiDiNavigation: setOrderPoints (" + list + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setOrderPoints(list);
    }

    @Override
    public void setNavMissionListener(NaviMissionListener naviMissionListener) {
        NavLog.log(TAG, "DiDiNavigation: setNavMissionListener (" + naviMissionListener + ")");
        this.missionListener = naviMissionListener;
        // Kept here and also handed to the dynamic view, which shows the mission offers.
        dynamicView.setNaviMissionListener(naviMissionListener);
    }

    @Override
    public void naviMissionDialogShow(long missionId) {
        NavLog.log(TAG, "DiDiNavigation: naviMissionDialogShow (" + missionId + ")");
        // While inVaMode is set, a show request is logged and dropped. Dismiss has no such check
        // and forwards whenever the adapter exists.
        if (inVaMode) {
            NavLog.log(TAG, "naviMissionDialogShow:" + missionId + ", but in vamode");
            return;
        }
        if (navigationAdapter != null)
            navigationAdapter.naviMissionDialogShow(missionId);
    }

    @Override
    public void naviMissionDialogDisMiss() {
        NavLog.log(TAG, "DiDiNavigation: naviMissionDialogDisMiss ()");
        if (navigationAdapter != null) {
            navigationAdapter.naviMissionDialogDisMiss();
        }
    }

    @Override
    public void setNavPassPointListener(NavPassPointListener listener) {
        NavLog.log(TAG, "DiDiNavigation: setNavPassPointListener (" + listener + ")");
        // Only stored; the adapter is not told about this listener.
        this.passPointListener = listener;
    }

    @Override
    public void setSpecialLightMode(boolean z) {
        NavLog.log(TAG, "DiDiNavigation: setSpecialLightMode (" + z + ")");
        // Unlike most forwarding methods, this one and the two dialog methods wrap the call in a
        // null check instead of returning early; the result is the same.
        if (navigationAdapter != null) {
            navigationAdapter.setSpecialLightMode(z);
        }
    }
}
