/*
 * Declares the contract between a navigation screen and the object that drives it.
 * NavigationViewCallback lists the queries and setters available to the view side, along with
 * small listener and provider interfaces it can be given. NavigationViewListener is the view side;
 * it extends BaseView typed on that callback. RoadYawHandler, nested in the contract, keeps the
 * view flags that decide whether a road-yaw prompt or the MJO panel may appear on the
 * NavigationPanel. handleRoadYaw and updateMjoVisible write the roadYawShowing and mjoVisible
 * flags that the visibility checks later read.
 */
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
import android.os.CountDownTimer;
import android.widget.Toast;
import com.didi.nav.sdk.common.BaseNavigationView;
import com.didi.nav.sdk.common.NavigationAdapter.ViewMode;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.assistant.AssistantManager;
import com.didi.nav.sdk.common.navigation.guide.GuideCallbacks;
import com.didi.nav.sdk.common.navigation.guide.NavigationPanel;
import com.didi.nav.sdk.common.util.LocationTracker;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavUtils;
import com.didi.nav.sdk.common.utils.MapUtils;
import com.didi.nav.sdk.common.component.NavigationParams;
import com.didi.nav.sdk.common.utils.RoadYawConfig;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import java.util.ArrayList;

/**
 * Contract between the navigation view and its presenter.
 */
public interface NavigationView {

  //region NavigationView Callbacks
  public interface NavigationViewCallback {
    /**
     * Fields declared in an interface are implicitly public static final, and these values are
     * listed out of order, so refer to them by name, never by position.
     */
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

    /**
     * Takes both the container and the view-side listener in one call, unlike attachToContainer,
     * which takes only the container.
     */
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

    /**
     * IntValueProvider, BooleanCallback, VoidCallback, IntCallback, ToggleListener and
     * InfoListener each declare exactly one abstract method, so callers can pass lambdas for them.
     */
    public interface IntValueProvider {
        int getValue();
    }

    /**
     * Declares three overloads of onRouteRequest, so it cannot be a lambda and every implementer
     * must supply all three.
     */
    public interface RouteRequestListener {
        void onRouteRequest();

        void onRouteRequest(NaviRequest request);

        void onRouteRequest(String origin, String destination);
    }

    /**
     * Two overloads: one takes the route object and a trigger string, the other only a route
     * string.
     */
    public interface RouteSwitchListener {
        void onRouteSwitch(NavRoute route, String trigger);

        void onRouteSwitch(String routeInfo);
    }

    /**
     * onArrived, onArrivedInfo and onFinish are separate methods, and an implementer must provide
     * each one even if it ignores some.
     */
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

    /**
     * The four queries are independent methods and nothing here ties them together, so an
     * implementation must keep them consistent itself.
     */
    public interface RouteStateProvider {
        void invalidate();

        boolean isNavigating();

        boolean isInvalid();

        boolean isPaused();
    }

    public interface InfoListener {
        void onInfo(InfoEvent event);
    }

    /**
     * onPoint carries an isMajor flag per point, framed by onClear and onReset.
     */
    public interface RouteOverlayListener {
        void onClear();

        void onPoint(GeoPoint point, boolean isMajor);

        void onReset();
    }
  }
  //endregion

    //region NavigationViewListener
    public interface NavigationViewListener extends BaseView<NavigationViewCallback> {
        /**
         * Every TYPE_ONE_* constant equals 1 and every TYPE_TWO_* constant equals 2, so a value
         * comparison can never tell members of the same group apart.
         */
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

        /**
         * Ten positional parameters with ints and Strings side by side, so an argument in the
         * wrong position still compiles; callers must match this exact order.
         */
        void showNavInfo(ViewGroup container, double speed, boolean isOverspeed, int speedLimit, boolean isOnRoad, int roadType, String primaryDesc, String secondaryDesc, String remainingDist, int totalRemaining);

        /**
         * remainingTimeSec is a long, while totalLength and remainingDist are ints; keep each
         * argument in its matching slot.
         */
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

        /**
         * Two separate boolean arguments come first and fourth, so check their positions when
         * calling.
         */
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

    /** Road-yaw and MJO handling of the navigation view (was the NavigationView.2 piece). */
    class RoadYawHandler extends BaseNavigationView implements GuideCallbacks {
        /**
         * In handleRoadYaw, YAW_HEIGHT - 86 = 180 dp is the smallest bottom height passed to
         * updateRoadYaw.
         */
        private static final int YAW_HEIGHT = 266;
        private static final String TAG = "DiDiNavigation ";

        private int lastRoadYaw = -1;
        private String linkId = "";
        /**
         * While it holds this initial 3, logSelfStartMarker logs nothing, because it acts only
         * when the value is 2; handleRoadYaw also passes it to updateRoadYaw.
         */
        private int naviType = 3;
        // default LIGHT view mode
        private ViewMode viewMode = ViewMode.LIGHT;
        private long lastTime = 0;
        private NavigationTrafficResult trafficResult;
        private ArrayList<RouteItem> alternativeRoutes;
        private NavigationParams navigationParams;
        private boolean isDayMode;
        /**
         * Read only by checkNeedEffect; isNeedEffect ignores it.
         */
        private boolean isNearRoad = true;
        private boolean isVoiceAssistMode;
        private int navType;
        private int currentState;
        private boolean isPassed;
        private boolean isRouteLocked;
        private boolean isBigMode;
        private boolean isDynamicViewShow;
        private boolean isAssistantEnabled;
        /**
         * Written by updateMjoVisible; isNeedEffect and checkNeedEffect return false while it is
         * true.
         */
        private boolean mjoVisible;
        /**
         * True from the moment handleRoadYaw draws a prompt until dismissVoiceAssist runs; while
         * it is true, checkNeedVisibleMjo returns false, so the MJO panel and the yaw prompt are
         * not both allowed.
         */
        private boolean roadYawShowing;
        /**
         * When false, handleRoadYaw suppresses the middle-band prompt.
         */
        private boolean isMapVisible = true;
        /**
         * handleRoadYaw sets this only when the bottom height is below the 180 dp minimum, and
         * then logs it.
         */
        private int currentBottom;
        private CountDownTimer countDownTimer = null;
        private ViewGroup container = null;
        private NavigationPanel navView;
        private OffRouteCallback offRouteListener;
        private DataHolder dataHolder;
        private ModeHandler guideListener;
        private StateListener listener;
        private WindowState bottomPanel;
        private LocationTracker locationTracker;


        /**
         * Timestamp in milliseconds of the last middle-band event that passed the 9-second
         * throttle in handleRoadYaw; starting at 0 lets the first such event pass.
         */
        private long lastFullViewTime = 0;

        /** The prompts of a guidance view on its panel in the container, over the engine adapter. */
        RoadYawHandler(android.content.Context context, NavigationAdapter navigationAdapter, NavigationPanel navView,
                       ViewGroup container) {
            // context is not declared in this class, so it is the field inherited from
            // BaseNavigationView; navigationAdapter is the protected field declared further down.
            this.context = context;
            this.navigationAdapter = navigationAdapter;
            this.navView = navView;
            this.container = container;
        }

        /**
         * Same test as checkNeedEffect except that it ignores isNearRoad and writes no log; true
         * only when big mode, both FULL_2D modes, the dynamic view, MJO and voice-assist mode are
         * all off.
         */
        boolean isNeedEffect() {
            return !isBigMode && viewMode != ViewMode.FULL_2D && viewMode != ViewMode.FULL_2D_SECOND && !isDynamicViewShow && !mjoVisible && !isVoiceAssistMode;
        }

        private boolean checkNeedEffect() {
            // The log line is written on every call, before the result is computed.
            NavLog.log(TAG, String.format("isNeedEff ParaR:isBigMode:%b, navMode:%d, isDynamicViewShow:%b, isNearRoad:%b, isMJOVisible:%b, isVoiceAssistMode:%b",
                    isBigMode, viewMode.getValue(), isDynamicViewShow, isNearRoad, mjoVisible, isVoiceAssistMode));
            return !isBigMode && viewMode != ViewMode.FULL_2D && viewMode != ViewMode.FULL_2D_SECOND
                    && !isDynamicViewShow && isNearRoad && !mjoVisible && !isVoiceAssistMode;
        }

        private boolean checkNeedVisibleMjo() {
            // True only when the dynamic view, route lock, passed flag and yaw prompt are all off
            // and no listener is set or the listener is not shown.
            if (!isDynamicViewShow && !isRouteLocked && !isPassed && !roadYawShowing && (listener == null || !listener.isShown())) {
                NavLog.log(TAG, String.format("checkNeedVisibleMJO, return true"));
                return true;
            }
            // In this log, isRouteLocked appears as isFullAllMode and isPassed appears as
            // isOperation.
            NavLog.log(TAG, String.format("checkNeedVisibleMJO, return false, isDynamicViewShow:%b,isFullAllMode:%b, isOperation:%b, isWindowShowing:%b",
                    isDynamicViewShow, isRouteLocked, isPassed, (listener != null && listener.isShown())));
            return false;
        }

        /**
         * Each getter below checks this for null and returns an empty string or null instead of
         * calling it.
         */
        protected NavigationAdapter navigationAdapter;

        /**
         * Does nothing at all without a panel, so mjoVisible is left unchanged in that case too.
         * Otherwise it stores the flag first, then updates the panel, the assistant state and the
         * road-condition bar.
         */
        void updateMjoVisible(boolean visible) {
            if (navView == null) {
                return;
            }
            mjoVisible = visible;
            navView.setMjoVisible(visible);
            // With the assistant enabled, showing MJO disables it on the panel and adds an "mjo
            // show" event, while hiding it re-enables it and records "mjo hide".
            if (isAssistantEnabled) {
                if (mjoVisible) {
                    navView.setMjoEnabled(false);
                    AssistantManager.getInstance().addEvent("mjo show");
                } else {
                    navView.setMjoEnabled(true);
                    AssistantManager.getInstance().recordEvent("mjo hide");
                }
            }
            // The road-condition bar is the reverse of MJO: hidden while MJO shows and shown again
            // when MJO hides.
            RoadConditionView roadConditionView = navView.getRoadConditionView();
            if (roadConditionView != null) {
                if (!mjoVisible) {
                    roadConditionView.show();
                } else {
                    roadConditionView.hide();
                }
            }
        }

        /**
         * Falls back to an empty string so that updateRoadYaw always gets a non-null road name;
         * getRoadId does the same for the road id.
         */
        private String getRoadName() {
            if (navigationAdapter == null) {
                return "";
            }
            return navigationAdapter.getRoadName();
        }

        private String getRoadId() {
            if (navigationAdapter == null) {
                return "";
            }
            return navigationAdapter.getRoadId();
        }

        // 按置信度处理偏航：高于conf1直接提示主辅路，介于conf2与conf1之间展示路侧提示
        void handleRoadYaw(final int roadYawType, boolean bSameLink) {
            if (navView == null) {
                return;
            }

            // The configuration is read again on every call, so a change takes effect at the next
            // yaw event.
            RoadYawConfig.Config roadYawConfig = RoadYawConfig.getConfig();
            int conf1 = roadYawConfig.threshold;
            int conf2 = roadYawConfig.threshold2;
            int enable = roadYawConfig.enabled ? 1 : 0;
            int roadType = roadYawConfig.roadType;
            int yawLevel = roadYawConfig.yawLevel;
            int state = roadYawConfig.state;
            int sideMode = roadYawConfig.sideMode;

            // Debug builds show the raw confidence and both thresholds in a long toast before any
            // decision is made.
            if (RoadYawConfig.isDebug()) {
                ToastUtils.show(context, "置信度 = " + roadYawType + ", conf1 = " + conf1 + ", conf2 = " + conf2, Toast.LENGTH_LONG);
            }

            boolean bShowRoadYaw = false;
            boolean needDismiss = true;

            // When the feature is off, needDismiss stays true and any prompt already shown is
            // removed.
            if (enable == 1) {
                // Both comparisons are strict. For example, with conf1 = 80 and conf2 = 50, a
                // confidence of 80 falls into the middle band, 90 gives a toast and then a
                // dismiss, and 50 or lower only dismisses.
                if (roadYawType > conf1) { // 主辅路、桥上桥下
                    // Only roadType 1 shows a toast. Any other value shows nothing, and the prompt
                    // is still dismissed below because needDismiss stays true.
                    switch (roadType) {
                        case 1:
                            NavLog.log(TAG, String.format("showRoadYawToast isMainRoad:%b", bSameLink));
                            if (bSameLink) {
                                ToastUtils.show(context, R.string.nav_toast_roadyaw_toast_main);
                            } else {
                                ToastUtils.show(context, R.string.nav_toast_roadyaw_toast_side);
                            }
                            break;
                    }
                } else if (roadYawType > conf2) { // 中间置信区域
                    // Throttle example: with lastFullViewTime = 0, an event at 5000 ms is dropped
                    // and the timestamp is kept; an event at 9500 ms passes and sets the timestamp
                    // to 9500. The update happens before the checks below, so an event that a
                    // later check blocks still starts a new 9-second window.
                    long curTime = System.currentTimeMillis();
                    boolean roadYawDirty = curTime - lastFullViewTime > 9000;
                    if (!roadYawDirty) {
                        NavLog.log(TAG, "onYawRoad in 9s");
                        bShowRoadYaw = false;
                    } else {
                        NavLog.log(TAG, "onYawRoad over 9s");
                        bShowRoadYaw = true;
                        lastFullViewTime = curTime;
                        // Each guard below can only clear the flag, so the first failing guard is
                        // the one whose message gets logged.
                        if (bShowRoadYaw) {
                            // 中间置信度需要开关
                            if (state != 1) {
                                bShowRoadYaw = false;
                            }
                        }
                        if (bShowRoadYaw) {
                            if (!isMapVisible) { // 地图不可见不显示
                                NavLog.log(TAG, "onYawRoad Map is not Visible");
                                bShowRoadYaw = false;
                            }
                        }
                        if (bShowRoadYaw) {
                            // A visible listener window or report panel blocks the prompt, which
                            // keeps it from drawing over them.
                            if (listener != null && listener.isShown()) {
                                NavLog.log(TAG, "onYawRoad middle setting show");
                                bShowRoadYaw = false;
                            }
                        }
                        if (bShowRoadYaw) {
                            if (bottomPanel != null && bottomPanel.isShown()) {
                                NavLog.log(TAG, "onYawRoad middle report show");
                                bShowRoadYaw = false;
                            }
                        }
                        if (bShowRoadYaw) {
                            // 动态路型开启时不显示
                            if (isDynamicViewShow) {
                                NavLog.log(TAG, "onYawRoad middle dyroad show");
                                bShowRoadYaw = false;
                            }
                        }
                        if (bShowRoadYaw) {
                            // 走到这表示真正要展示路侧提示
                            NavLog.log(TAG, "onYawRoad middle show true");
                            // Only in day mode with sideMode 1 is the guide listener switched to
                            // the current navigation mode before the prompt draws.
                            if (isDayMode && sideMode == 1) {
                                if (guideListener != null) {
                                    guideListener.setMode(NavUtils.getNavMode());
                                }
                            }
                            // Set before drawing so that checkNeedVisibleMjo already refuses MJO
                            // while the prompt is up.
                            roadYawShowing = true;
                            // Example: at a density of 2, the minimum is 180 dp = 360 px. If
                            // getBottomHeight returns 300, both maxBottom and currentBottom become
                            // 360.
                            int minBottom = MapUtils.dp2px(context, YAW_HEIGHT - 86);
                            int maxBottom = getBottomHeight();
                            if (maxBottom < minBottom) {
                                currentBottom = minBottom;
                                maxBottom = minBottom;
                            }
                            NavLog.log(TAG, String.format("handleRoadYaw currentBottom:%s", currentBottom));
                            restoreVoiceAssist(2);
                            navView.updateRoadYaw(container, roadYawType, isSpeedVisible(),
                                    naviType, bSameLink, yawLevel,
                                    linkId,
                                    getRoadName(), getRoadId(),
                                    maxBottom);
                        }
                    }
                    // 中间置信区域不收起已展示的路侧提示
                    needDismiss = false;
                }
            }
            // This runs after a toast, below conf2, or when the feature is disabled, but never for
            // the middle band.
            if (needDismiss) {
                dismissVoiceAssist();
            }
        }

        /**
         * Clears roadYawShowing so that checkNeedVisibleMjo can allow MJO again, then resets the
         * panel; it does nothing without a panel.
         */
        protected void dismissVoiceAssist() {
            if (navView == null) {
                return;
            }
            roadYawShowing = false;
            navView.resetRoadYaw();
        }

        /**
         * 获取linkId
         */
        @Override
        public String getLinkId() {
            // Returns the adapter's link id, or an empty string without an adapter. handleRoadYaw
            // passes the linkId field, not this value, to updateRoadYaw.
            NavLog.log(TAG, "DiDiNavigation: getLinkId ()");
            if (navigationAdapter != null) {
                return navigationAdapter.getLinkId();
            }
            return "";
        }

        /**
         * 获取车辆当前的位置
         */
        @Override
        public LatLng getMatchedPoint() {
            // Returns null without an adapter, so callers must check for null before using the
            // point.
            NavLog.log(TAG, "DiDiNavigation: getMatchedPoint ()");
            if (navigationAdapter != null) {
                return navigationAdapter.getMatchedPoint();
            }
            return null;
        }

        /**
         * Returns the last element, or null for a null or empty list.
         */
        private LatLng getLastPoint(List<LatLng> points) {
            if (points != null && !points.isEmpty()) {
                return points.get(points.size() > 0 ? points.size() - 1 : 0);
            }
            return null;
        }

        /**
         * Returns true when ischeck is false, and otherwise returns RoadYawConfig.isCarpool().
         * checkOtherConditionForRoad returns the same result for every input; only their log
         * messages differ.
         */
        boolean checkOtherConditionForBridge(boolean ischeck) {
            boolean bright = true;
            if (ischeck) {
                if (RoadYawConfig.isCarpool()) {
                    bright = true;
                    NavLog.log(TAG, "setOtherConditionForBridge:isCarpool and allow");
                } else {
                    bright = false;
                    NavLog.log(TAG, "setOtherConditionForBridge:isCarpool not allow");
                }
            }
            return bright;
        }

        boolean checkOtherConditionForRoad(boolean ischeck) {
            boolean bright = false;
            if (ischeck) {
                if (RoadYawConfig.isCarpool()) {
                    bright = true;
                    NavLog.log(TAG, "setOtherConditionForRoad:isCarpool and allow");
                } else {
                    bright = false;
                    NavLog.log(TAG, "setOtherConditionForRoad:isCarpool not allow");
                }
            } else {
                bright = true;
                NavLog.log(TAG, "setOtherConditionForRoad:isnotCarpool and allow");
            }
            return bright;
        }

        /**
         * Acts only when naviType is 2. It sends the route's first point to the location tracker
         * with the value 70 and logs it; a null first point is appended to the log text as "null".
         */
        private void logSelfStartMarker(NavRoute navRoute, String entrance) {
            if (naviType == 2) {
                String text = "selfstartmarker:" + entrance + ", pos = ";

                if (navRoute != null && navRoute.getPoints() != null && navRoute.getPoints().size() > 0) {
                    LatLng latLng = navRoute.getPoints().get(0);
                    if (latLng != null && locationTracker != null) {
                        locationTracker.updatePosition(latLng, 70);
                    }

                    text += latLng;
                }

                NavLog.log(TAG, text);
            }
        }

        /**
         * Returns false when either argument is null, including when both are. Otherwise it
         * compares five fields with ==, so the speeds must match exactly.
         */
        boolean isSameSpeed(NavSpeedInfo i, NavSpeedInfo j) {
            return (i != null && j != null
                    && i.getGpsSpeed() == j.getGpsSpeed()
                    && i.getSpeedIconKind() == j.getSpeedIconKind()
                    && i.getAverageSpeed() == j.getAverageSpeed()
                    && i.getRemanenDistance() == j.getRemanenDistance()
                    && i.getAverSpeedIconKind() == j.getAverSpeedIconKind());
        }

        /**
         * Only logs; a change to the setting window triggers nothing else here.
         */
        @Override
        public void onSettingWindowChanged() {
            NavLog.log(TAG, "DiDiNavigation: onSettingWindowChanged ()");

        }
    }
}
