package com.didi.nav.sdk.common.navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationBase;
import com.didi.nav.sdk.common.navigation.contract.Navigation;
import com.didi.nav.sdk.common.navigation.contract.NavigationView;
import com.didi.nav.sdk.common.util.LocationTracker;
import com.didi.nav.sdk.common.util.NavLog;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.RouteInfo;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import java.util.List;

public class DiDiNavigation extends NavigationBase
        implements Navigation {
    private static final String TAG = "DiDiNavigation ";

    private boolean bigMode;
    private boolean fullAllMode;
    private int naviState = 0;
    private int mainSideParallelRoad;
    private int bridgeParallelRoad;
    private int routeIndex;
    private NavigationView navigationView;
    private boolean dynamicViewMode;
    private String traceId = "";
    private boolean voiceAssistMode;
    private boolean allowVoiceAssist;

    private Navigation.TrafficListener trafficListener;

    private Navigation.OffRouteListener offRouteListener;

    private Navigation.UseForAmapUploaderListener routeTimer;

    protected NavigationAdapter navigationAdapter;

    private Navigation.VoiceAssistSupport mainRoadState;

    private int maxRetry = 3;

    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;

    private NaviMissionListener missionListener;

    private long lastUpdateTime = 0l;

    private Navigation.NavStateListener stateListener;
    private boolean paused;
    private boolean started;
    private boolean firstLocation = true;
    private boolean destroyed = false;

    private Navigation.EventListener eventListener;

    private LocationTracker locationTracker;

    private RouteInfo mapHandler;
    private List<LatLng> routePoints;

    /** Order stage: 2 is pickup, 4 is trip. */
    private int noParkCount;
    private Navigation.OrderViewCallBack orderViewCallback;

    private static final int DEFAULT_INTERVAL = 9000;

    @Override
    public void showRoadConditionView(boolean show) {
        NavLog.info(TAG,
                "DiDiNavigation: showRoadConditionView (" + show + ")");
        if (navigationView == null) {
            return;
        }
        RoadConditionView roadConditionView = navigationView.getRoadConditionView();
        if (roadConditionView != null) {
            if (show) {
                roadConditionView.show();
            } else {
                roadConditionView.hide();
            }
        }
    }

    @Override
    public void setIsAllowVoiceAssist(boolean b) {
        NavLog.info(TAG,
                "DiDiNavigation: setIsAllowVoiceAssist (" + b + ")");
        if (navigationView == null) {
            return;
        }
        allowVoiceAssist = b;
        navigationView.setAllowVoiceAssist(b);
        showRoadConditionView(true);
    }

    @Override
    public void onReceiveSettingsChanged() {
        NavLog.info(TAG,
                "DiDiNavigation: onReceiveSettingsChanged ()");
        if (navigationView == null) {
            return;
        }
        RoadConditionView roadConditionView = navigationView.getRoadConditionView();
        if (roadConditionView != null) {
            roadConditionView.onSettingsChanged();
        }
    }

    @Override
    public boolean isNightMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isNightMode ()");
        if (navigationAdapter == null) {
            return false;
        }
        return navigationAdapter.isNightMode();
    }


    @Override
    public void setDynamicRouteState(boolean enable) {
        NavLog.info(TAG,
                "DiDiNavigation: setDynamicRouteState (" + enable + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setDynamicRouteState(enable);
    }


    @Override
    public boolean isDynamicViewMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isDynamicViewMode ()");
        return dynamicViewMode;
    }

    @Override
    public boolean isBigMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isBigMode ()");
        return bigMode;
    }

    @Override
    public boolean isVoiceAssistMode() {
        NavLog.info(TAG,
                "DiDiNavigation: isVoiceAssistMode ()");
        return voiceAssistMode;
    }

    private void setBigMode(boolean isBigMode) {
        if (navigationView == null) {
            return;
        }
        bigMode = isBigMode;
        if (navigationView.getRoadConditionView() != null) {
            navigationView.getRoadConditionView().setBigMode(isBigMode);
        }
    }

    private void setVoiceAssistMode(boolean isVoiceAssistMode) {
        voiceAssistMode = isVoiceAssistMode;
        if (navigationView.getRoadConditionView() != null) {
            navigationView.getRoadConditionView().setVoiceAssistMode(voiceAssistMode);
        }
    }

    @Override
    public Planner getPlanner() {
        NavLog.info(TAG,
                "DiDiNavigation: getPlanner ()");
        return planner;
    }

    @Override
    public void setNavigationViewMargin(int top, int left, int bottom, int right) {
        NavLog.info(TAG,
                "DiDiNavigation: setNavigationViewMargin (" + top + "," + left + "," + bottom + "," + right + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setNavigationViewMargin(top, left, bottom, right);
    }

    @Override
    public void zoomToLeftRoute(List<MapElement> markers, List<LatLng> points, int padding) {
        NavLog.info(TAG,
                "DiDiNavigation: zoomToLeftRoute (" + markers + "," + points + "," + padding + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.zoomToLeftRoute(markers, points, padding);
    }

    @Override
    public float getZoomLevel() {
        if (navigationAdapter == null) {
            return 0;
        }
        return navigationAdapter.getZoomLevel();
    }

    @Override
    public boolean isAllowVoiceAssist() {
        NavLog.info(TAG,
                "DiDiNavigation: isAllowVoiceAssist ()");
        if (mainRoadState != null) {
            return mainRoadState.isAllowVoiceAssist();
        }
        return false;
    }

    @Override
    public void setPassPointNavMode(int mode) {
        NavLog.info(TAG,
                "DiDiNavigation: setPassPointNavMode (" + mode + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setPassPointNavMode(mode);
    }

    @Override
    public void setEnableMJO(boolean able) {
        NavLog.info(TAG,
                "DiDiNavigation: setEnableMJO (" + able + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.setEnableMJO(able);
    }

    @Override
    public void updateDefaultPosition(DIDILocation location) {
        NavLog.info(TAG,
                "DiDiNavigation: updateDefaultPosition (" + location + ")");
        if (navigationAdapter == null) {
            return;
        }
        navigationAdapter.updateDefaultPosition(location);
    }

    @Override
    public boolean isInFullNav() {
        NavLog.info(TAG,
                "DiDiNavigation: isInFullNav ()");
        return !(viewMode == NavigationAdapter.ViewMode.LIGHT);
    }

    @Override
    public NavigationAdapter.ViewMode getCurNavMode() {
        NavLog.info(TAG,
                "DiDiNavigation: getCurNavMode ()");
        return viewMode;
    }

    @Override
    public String getCurrentRouteId() {
        NavLog.info(TAG,
                "DiDiNavigation: getCurrentRouteId ()");
        return getRouteId();
    }

    @Override
    public String getETAText() {
        NavLog.info(TAG,
                "DiDiNavigation: getETAText ()");
        return navigationView.getEtaText();
    }

    @Override
    public String getEDAText() {
        NavLog.info(TAG,
                "DiDiNavigation: getEDAText ()");
        return navigationView.getEdaText();
    }

    @Override
    public boolean getIsFullAllMode() {
        NavLog.info(TAG,
                "DiDiNavigation: getIsFullAllMode ()");
        return fullAllMode;
    }


    @Override
    public String getNextBroadcast() {
        NavLog.info(TAG,
                "DiDiNavigation: getNextBroadcast ()");
        return navigationAdapter.getNextBroadcast();
    }

    @Override
    public int getMainSideParallelRoad() {
        NavLog.info(TAG,
                "DiDiNavigation: getMainSideParallelRoad ()");
        return mainSideParallelRoad;
    }

    @Override
    public int getBridgeParallelRoad() {
        NavLog.info(TAG,
                "DiDiNavigation: getBridgeParallelRoad ()");
        return bridgeParallelRoad;
    }

    @Override
    public void setOffRouteListener(Navigation.OffRouteListener listener) {
        NavLog.info(TAG,
                "DiDiNavigation: setOffRouteListener (" + listener + ")");
        offRouteListener = listener;
    }

    @Override
    public void setUseForAmapUploaderListener(Navigation.UseForAmapUploaderListener listener) {
        NavLog.info(TAG,
                "DiDiNavigation: setUseForAmapUploaderListener (" + listener + ")");
        routeTimer = listener;
    }

    @Override
    public void setKeepTrafficEvent(boolean keep) {
        NavLog.info(TAG,
                "DiDiNavigation: setKeepTrafficEvent (" + keep + ")");
        if (navigationAdapter != null) {
            navigationAdapter.setKeepTrafficEvent(keep);
        }
    }

    @Override
    public void setOrderViewCallBack(Navigation.OrderViewCallBack callBack) {
        NavLog.info(TAG,
                "DiDiNavigation: setOrderViewCallBack (" + callBack + ")");
        this.orderViewCallback = callBack;
    }

    @Override
    public int getBottomWindowHeight() {
        NavLog.info(TAG,
                "DiDiNavigation: getBottomWindowHeight ()");
        return orderViewCallback != null ? orderViewCallback.getBottomWindowHeight() : 0;
    }

    private String getOrderPhase() {
        switch (noParkCount) {
            case 2:
                return "pickup";
            case 4:
                return "trip";
            default:
                return "unknown";
        }
    }
}
