/*
 * Drives a navigation session through the injected NavigationAdapter and keeps the optional
 * NavigationView in step with it. startNav registers the listeners inherited from BaseNavigation,
 * sets the route and creates the route requester. setNavigationModel and changeToFullNav then
 * switch view modes and repaint the road-condition widget. stopNav tears everything down and nulls
 * the adapter, so adapter-guarded methods return early afterwards. Most members are guarded on a
 * null adapter or null map view, and silently do nothing when it is missing.
 */
package com.didi.nav.sdk.common.presenter;
import android.os.CountDownTimer;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigation;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.presenter.contract.NavigationView;
import com.didi.nav.sdk.common.presenter.contract.ParamsAdapter;
import com.didi.nav.sdk.common.util.DimenUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.util.NavReporter;
import com.didi.nav.sdk.common.util.NavigationRouteInfo;
import com.didi.nav.sdk.common.util.NavigationRouteRequester;
import com.didi.nav.sdk.common.util.NavigationTask;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionsView;
import com.didi.navi.outer.navigation.GuideInfo;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.NavigationTrafficResult;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends BaseNavigation implements ParamsAdapter {
    private static final int DEFAULT_ROUTE_ID = 0x010a;
    private static final String LOG_TAG = "DiDiNavigation ";
    private static final int TIMEOUT_MS = 9000;
    private ParamsAdapter.ViewModeCallback callback;
    private ParamsAdapter.ConfigListener listener;
    private boolean isDayMode;
    private boolean twoDRequested;
    private boolean fullViewIntentChecked;
    private NavigationView mapView;
    private int navStatus;
    private int defaultBottom;
    private NavigationRouteRequester routeRequester;
    private List<LatLng> roadConditionPoints;
    private NavigationTrafficResult trafficResult;
    private ArrayList<ParamsAdapter.Overlay> overlays;
    private boolean fullViewShown;
    private int roadConditionBottom;

    /**
     * Only read here when pushing visibility to the map view in refreshMapVisibility.
     */
    private boolean mapHidden = false;
    private int lastIndex = -1;

    /**
     * Set by startNavForType and reset to 0 by startNav when a route and full-view listener are
     * present. The value -1 makes setNavigationModel fire the view-mode callback.
     */
    private int startType = 0;
    private String routeKey = "";

    /**
     * Last mode applied by setNavigationModel. changeToFullNav switches on it after that call
     * updates it.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;

    private boolean mapVisible = true;
    private CountDownTimer timer = null;
    private boolean isNorthMode = false;

    protected NavigationAdapter navigationAdapter;
    private NavigationRouteInfo navigationRoute;
    private NavigationTask navigationTask;

    /** Starts and stops the guidance of a session over the engine adapter. */
    public NavigationPresenter(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }

    @Override
    public void setLineMarginBottom(int bottom) {
        NavLog.d(LOG_TAG, "DiDiNavigation: setLineMarginBottom (" + (bottom) + ")");
        if (navigationAdapter == null) {
            return;
        }

        defaultBottom = bottom;
        roadConditionBottom = bottom;

        NavLog.d(LOG_TAG, String.format("setLineMarginBottom currentBottom:%s , defaultBottom:%s",
                bottom, defaultBottom));
        navigationAdapter.setLineMargin(DimenUtils.dpToPx(context, 13),
                DimenUtils.dpToPx(context, 13),
                DimenUtils.dpToPx(context, 188),
                roadConditionBottom);
        navigationAdapter.setMapPadding(0, 0, DimenUtils.dpToPx(context, 73.97959f), 0);
    }

    @Override
    public boolean startNav(NavigationRoute aNavigationRoute) {
        NavLog.d(LOG_TAG, "DiDiNavigation: startNav (" + (aNavigationRoute) + ")");
        if (navigationAdapter == null) {
            return false;
        }

        // 1. 相关监听添加
        navigationAdapter.setNavigationListener(navigationListener);
        navigationAdapter.setSearchListener(searchListener);
        navigationAdapter.setNaviListener(naviListener);
        navigationAdapter.setMissionListener(missionCallback);
        navigationAdapter.setTtsInfoListener(ttsInfoListener);

        // 2. 设置当前路线
        navigationAdapter.setRoute(aNavigationRoute);
        setRouteKey(aNavigationRoute != null ? aNavigationRoute.getRouteId() : "");
        setNavigating(true);

        if (listener != null) {
            navigationAdapter.setConfig(listener.getConfig());
        }

        // startType is reset only on this path, so a type set by startNavForType survives its own
        // null-route call.
        if (aNavigationRoute != null && fullViewListener != null) {
            startType = 0;
            fullViewListener.onRouteChanged(aNavigationRoute.getRouteId());
            fullViewListener.onRoadInfoChanged(getRoadId(aNavigationRoute.getRouteId()));
        }

        // The requester is built once per session. Later calls keep its first mode even if
        // navStatus changes, until stopNav releases it. Example: navStatus 4 gives initAlternate;
        // 0 or any unlisted value falls to initNormal.
        if (routeRequester == null) {
            routeRequester = new NavigationRouteRequester();
            // Pick the request mode from the current navigation status
            switch (navStatus) {
                case -1:
                    routeRequester.initDefault();
                    break;
                case 2:
                case 3:
                    routeRequester.initNormal();
                    break;
                case 4:
                    routeRequester.initAlternate();
                    break;
                default:
                    routeRequester.initNormal();
                    break;
            }
        }

        return true;
    }

    @Override
    public boolean startNavForType(int type) {
        NavLog.d(LOG_TAG, "DiDiNavigation: startNav (" + (type) + ")");
        startType = type;
        startNav((NavigationRoute) null);

        if (type == 0x0001) {
            NavReporter.report(routeKey);
        }

        return false;
    }

    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode aViewMode) {
        NavLog.d(LOG_TAG, "DiDiNavigation: setNavigationModel (" + (aViewMode) + ")");
        if (navigationAdapter == null)
            return;
        if (startType == -1 && this.callback != null) {
            callback.onViewModeSet();
        }

        viewMode = aViewMode;
        // Overwrites any value given through setIsNorthMode: every mode other than FULL_3D_NORTH
        // clears it.
        isNorthMode = (aViewMode == NavigationAdapter.ViewMode.FULL_3D_NORTH);

        if (hasMapView() && mapView != null) {
            if (fullViewListener != null && navigationAdapter != null && navigationAdapter.getCurrentRoute() != null) {
                fullViewListener.onRouteChanged(navigationAdapter.getCurrentRoute().getRouteId());
            }

            // Bars are refreshed before resetState and the adapter mode change that follow.
            mapView.updateTopBar(false, -1, true);
            mapView.updateBottomBar(false, -1, true);
        }

        resetState();
        navigationAdapter.setViewMode(aViewMode);

        updateRoadConditions();
        refreshMapVisibility();

        // The flag is only ever set here, never cleared, so it records that 2D was requested at
        // some point.
        if (aViewMode == NavigationAdapter.ViewMode.FULL_2D) {
            twoDRequested = true;
        }
    }

    @Override
    public void changeToFullNav(NavigationAdapter.ViewMode aViewMode) {
        NavLog.d(LOG_TAG, "DiDiNavigation: changeToFullNav (" + (aViewMode) + ")");
        if (navigationAdapter == null || mapView == null) {
            return;
        }

        setNavigationModel(aViewMode);

        mapView.setStartType(startType);
        mapView.setRouteInfo(routeKey, isDayMode);
        mapView.setFullMode(true);
        switch (viewMode) {
            case FULL_2D:
                mapView.setMapMode(true, 2);
                mapView.set3dEnabled(false);
                if(mapView.getRoadConditionView() != null){
                    mapView.getRoadConditionView().switchTo2D();
                }
                break;
            case FULL_3D:
            case FULL_3D_NORTH:
                mapView.setMapMode(true, 1);
                mapView.set3dEnabled(true);
                if(mapView.getRoadConditionView() != null){
                    mapView.getRoadConditionView().switchTo3D();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Points are pushed before traffic, so traffic results are drawn over the latest geometry.
     * Each part is skipped independently when its data is null.
     */
    private void updateRoadConditions() {
        if (!hasMapView()) {
            return;
        }

        if (roadConditionPoints != null && mapView != null) {
            RoadConditionsView roadConditionsView = mapView.getRoadConditionView();
            if (roadConditionsView != null) {
                roadConditionsView.updatePoints(getRoadConditionCity(), roadConditionPoints);
            }
        }
        if (trafficResult != null && mapView != null) {
            RoadConditionsView roadConditionsView = mapView.getRoadConditionView();
            if (roadConditionsView != null) {
                roadConditionsView.updateTraffic(trafficResult);
            }
        }
    }

    /**
     * Every call also hides the guide info panel, so mode changes clear any shown guidance.
     */
    private void refreshMapVisibility() {
        if (mapView == null) {
            return;
        }
        mapView.setMapHidden(mapHidden);
        mapView.showGuideInfo(false, (GuideInfo) null);
    }

    @Override
    public void setIsNorthMode(boolean isNorthModeIn) {
        NavLog.d(LOG_TAG, "DiDiNavigation: setIsNorthMode (" + (isNorthModeIn) + ")");
        isNorthMode = isNorthModeIn;
    }

    @Override
    public void stopNav() {
        NavLog.d(LOG_TAG, "DiDiNavigation: stopNav ()");
        resetState();
        setNavigating(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (navigationAdapter != null) {
            navigationAdapter.destroy();
            navigationAdapter = null;
        }

        if (mapView != null) {
            mapView.destroy();
            mapView = null;
        }

        if (fullViewListener != null) {
            fullViewListener.release();
            fullViewListener = null;
        }

        if (navigationTask != null) {
            navigationTask.cancel();
            navigationTask = null;
        }

        if (routeRequester != null) {
            routeRequester.release();
            routeRequester = null;
        }

        if (overlays != null) {
            overlays.clear();
            overlays = null;
        }

        naviListener = null;
        presenterHelper = null;
        navigationListener = null;
        ttsInfoListener = null;
        fullViewListener = null;
        navigationRoute = null;
        searchListener = null;
    }

    @Override
    public void stopSDKNav() {
        NavLog.d(LOG_TAG, "DiDiNavigation: stopSDKNav ()");
        if (navigationAdapter != null) {
            navigationAdapter.stopNavigation();
        }
    }

    @Override
    public void onMapVisibility(boolean visible) {
        NavLog.d(LOG_TAG, "DiDiNavigation: onMapVisibility (" + (visible) + ")");
        if (mapView == null) {
            return;
        }
        mapVisible = visible;

        mapView.onMapVisibility(visible);

        if (navigationAdapter != null) {
            navigationAdapter.setMapVisible(visible);
        }
    }

    @Override
    public void setRoadConditionsSettingAllow(boolean allow) {
        NavLog.d(LOG_TAG, "DiDiNavigation: setRoadConditionsSettingAllow (" + (allow) + ")");
        if (mapView == null) {
            return;
        }

        RoadConditionsView roadConditionsView = mapView.getRoadConditionView();
        if (roadConditionsView != null) {
            roadConditionsView.setSettingAllow(allow);
        }
    }
}
