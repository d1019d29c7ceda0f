package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.sdk.assistant.AssistantListener;
import com.didi.nav.sdk.common.BaseView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.assistant.AssistantData;
import com.didi.nav.sdk.common.model.InfoEvent;
import com.didi.nav.sdk.common.model.InfoItem;
import com.didi.nav.sdk.common.traffic.TrafficListener;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NaviRequest;
import com.didi.navi.outer.navigation.NavRoute;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

/**
 * Contract between the navigation view and its presenter.
 */
public interface NavigationView {

  //region NavigationView Callbacks
  public interface NavigationViewCallback {
    int STATE_THREE = 3;
    int STATE_TWO = 2;
    int STATE_FOUR = 4;
    int STATE_ONE = 1;

    void clearRouteOverlay();

    void setRouteOverlayVisible(boolean visible);

    boolean isRouteOverlayShown(int type);

    void hideNaviInfo();

    void setNaviInfoVisible(boolean visible);

    LatLng getCurrentLatLng();

    void onDataRetryClick();

    void setDynamicRouteState(boolean enabled);

    boolean isNavigating();

    void resetToDefaultZoom();

    void showRoadConditionView(boolean show);

    boolean isRouteLoaded();

    String getRouteId();

    RouteRequester getPlanner();

    void resumeNavigation();

    void setAutoZoom(boolean autoZoom);

    boolean canZoomTo(int level);

    void toggleRouteDetail();

    void setRouteDetailLevel(int level);

    void setRouteDetailVisible(boolean visible);

    String getNavigationTitle();

    void hideRouteHint();

    void setHintType(int type);

    void setHintText(String text);

    void setHintVisible(boolean visible);

    void refreshNavView();

    void clearNavParams();

    boolean isOverviewShown();

    void startOverview();

    void stopOverview();

    void setOverviewEnabled(boolean enabled);

    String getDestinationName();

    int getRouteCount();

    void clearMarkers();

    void hideTraffic();

    void setTrafficLevel(int level);

    void setTrafficVisible(boolean visible);

    float getZoomLevel();

    boolean isInNavMode();

    void recenterMap();

    void setCameraMode(int mode);

    void setMapStyle(String style);

    void setFollowCar(boolean follow);

    NavigationAdapter.ViewMode getViewMode();

    boolean isCompassShown();

    boolean isRerouting();

    void pauseNavigation();

    void finishNavigation();

    NavigationViewListener getNavListener();

    void setAutoRefresh(boolean autoRefresh);

    boolean checkRefreshInterval(int intervalMs);

    String getTipText();

    void setTopPadding(int padding);

    void setPadding(int left, int top, int right, int bottom);

    void setDelay(long delayMs);

    void setRetryClickListener(View.OnClickListener listener);

    void attachToContainer(ViewGroup container);

    void attachView(ViewGroup container, NavigationViewListener view);

    void setMapController(MapController controller);

    void setLatLng(LatLng latLng);

    void setViewMode(NavigationAdapter.ViewMode mode);

    void setInfoListener(InfoListener listener);

    void setRouteRequestListener(RouteRequestListener listener);

    void setIntValueProvider(IntValueProvider provider);

    void setRouteStateProvider(RouteStateProvider provider);

    void setRouteSwitchListener(RouteSwitchListener listener);

    void setToggleListener(ToggleListener listener);

    void setRouteOverlayListener(RouteOverlayListener listener);

    void setIntCallback(IntCallback callback);

    void setRouteListener(RouteListener listener);

    void setVoidCallback(VoidCallback callback);

    void setBooleanCallback(BooleanCallback callback);

    void setArrivalListener(ArrivalListener listener);

    void setNaviMissionListener(NaviMissionListener listener);

    void setNaviEventListener(NaviEventListener listener);

    void onLocationChanged(DIDILocation location);

    void setLabel(String label);

    void requestAssistant(String text, boolean flag, AssistantListener listener);

    void setRouteParams(List<DriverRouteParamReq.RouteParam> params);

    void showMapElements(List<MapElement> elements, List<LatLng> points, int type);

    void setEnabled(boolean enabled);

    void setFlags(boolean first, boolean second);

    boolean switchToRoute(NavRoute route);

    int getState();

    InfoItem getInfoItem(String key);

    void setBottomPadding(int padding);

    void setInterval(long intervalMs);

    void setCloseClickListener(View.OnClickListener listener);

    void updateLatLng(LatLng latLng);

    void switchViewMode(NavigationAdapter.ViewMode mode);

    void setVisible(boolean visible);

    boolean isVisible();

    boolean isReady();

    void start();

    void setActive(boolean active);

    int getMode();

    String getDescription();

    void release();

    void reset();

    void setLevel(int level);

    void setLocked(boolean locked);

    public interface IntValueProvider {
        int getValue();
    }

    public interface RouteRequestListener {
        void onRouteRequest();

        void onRouteRequest(NaviRequest request);

        void onRouteRequest(String origin, String destination);
    }

    public interface RouteSwitchListener {
        void onRouteSwitch(NavRoute route, String trigger);

        void onRouteSwitch(String routeInfo);
    }

    public interface ArrivalListener {
        void onArrived();

        void onArrivedInfo(String info, NavArrivedEventBackInfo arrivedInfo);

        void onFinish();
    }

    public interface BooleanCallback {
        void onResult(boolean value);
    }

    public interface VoidCallback {
        void onCallback();
    }

    public interface IntCallback {
        void onResult(int value);
    }

    public interface ToggleListener {
        void onToggle(boolean enabled);
    }

    public interface RouteListener {
        void onStart();

        boolean isActive();

        void onStop();
    }

    public interface RouteStateProvider {
        void invalidate();

        boolean isNavigating();

        boolean isInvalid();

        boolean isPaused();
    }

    public interface InfoListener {
        void onInfo(InfoEvent event);
    }

    public interface RouteOverlayListener {
        void onClear();

        void onPoint(GeoPoint point, boolean isMajor);

        void onReset();
    }
  }
  //endregion

    //region NavigationViewListener
    public interface NavigationViewListener extends BaseView<NavigationViewCallback> {
        int TYPE_TWO_1 = 2;
        int TYPE_TWO_2 = 2;
        int TYPE_ONE_1 = 1;
        int TYPE_ONE_2 = 1;
        int TYPE_ONE_3 = 1;
        int TYPE_TWO_3 = 2;

        void onRouteStart();

        void setAutoStart(boolean autoStart);

        void onRouteStop();

        void setAutoStop(boolean autoStop);

        void showRestartTip();

        void hideRestartTip();

        void setRestartTipVisible(boolean visible);

        void isRestarting();

        void onFinishRoute();

        void setFinishEnabled(boolean enabled);

        RoadConditionView getRoadConditionView();

        void setRoadConditionEnabled(boolean enabled);

        void clearRoadCondition();

        void setRoadConditionVisible(boolean visible);

        void onNavEnd();

        void resetNavState();

        void isNavPaused();

        void pauseNav();

        void resumeNav();

        void clearMapOverlays();

        void setMapOverlaysVisible(boolean visible);

        View getNavView();

        void setNavViewVisible(boolean visible);

        void onRouteDeviate();

        void onRouteRecalc();

        void onArrivalDone();

        void onStartPreview();

        void setPreviewEnabled(boolean enabled);

        String getCurrentStep();

        void setCurrentStep(int step);

        void setRange(int start, int end);

        void setRangeWithScale(int start, int end, float scale);

        void setIcons(Bitmap start, Bitmap end);

        void setIcon(Drawable icon);

        void setNavigationView(View view);

        void showNavInfo(ViewGroup container, double speed, boolean isOverspeed, int speedLimit, boolean isOnRoad, int roadType, String primaryDesc, String secondaryDesc, String remainingDist, int totalRemaining);

        void showTimer(ViewGroup container, long remainingTimeSec, int totalLength, boolean isTraffic, int remainingDist);

        void setTrafficListener(TrafficListener trafficListener);

        void setProgressCallback(ProgressCallback callback);

        void setMessage(String message);

        void setTitleAndSubtitle(String title, String subtitle);

        void setTextWithFlag(String text, boolean flag);

        void setFlag(boolean flag);

        void setFlagWithLevel(boolean flag, int level);

        void setFlagsAll(boolean flag1, int level, boolean flag2);

        void setSpeedInfo(boolean visible, NavSpeedInfo speedInfo);

        void setNaviCallback(boolean hasCallback, NaviCallback naviCallback);

        void showAssistant(boolean visible, String text, AssistantData assistant, boolean show, AssistantListener assistantListener);

        void setInfo(boolean visible, String text, String data);

        void setInfoFlag(boolean visible, String text, boolean flag);

        void setDualFlags(boolean flag1, boolean flag2);

        boolean onKeyEvent(int keyCode, KeyEvent event);

        FrameLayout wrapView(View view);

        String getNavTag();

        void setNavTag(String tag);

        void setShowNavTag(boolean show);

        void setShowNavTagLevel(boolean show, int level);

        void setShowNavTag(boolean show1, int level, boolean show2);

        void setShowNavTagFlags(boolean show1, boolean show2);

        void finishView();

        void updateNavView();

        void clearNavTag();

        void setNavTagVisible(boolean visible);

        //region ProgressCallback
        public interface ProgressCallback {
            void onProgress();

            void onProgress(int percentage);

            void onProgressValue(int value);
        }
        //endregion
    }
    //endregion
}
