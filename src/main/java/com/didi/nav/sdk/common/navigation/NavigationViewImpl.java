/*
 * Shows a navigation session's turn-by-turn guidance on a panel view inside a container. An
 * anonymous NavigationListener, built in the instance initializer, receives each engine callback.
 * It updates the panel, its road-condition view and the platform adapter, and passes events on to
 * optional listeners and tracking. Shared flags (isOperating, isVoiceAssist, isDynamicRoute,
 * isFullAll, crossingShown, noParkShown) decide which prompts may appear. Most callbacks act
 * differently depending on isInFullNav, which is true when the adapter's view mode is anything but
 * LIGHT. Side-road, junction-view and speed comparisons go to roadYawHandler, and two
 * CountDownTimers hide the signs and the re-shown no-parking hint.
 */
package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.didi.hawiinav.core.model.CrossingPicDrawable;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BaseNavigationView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.contract.NavigationPanelView;
import com.didi.nav.sdk.common.navigation.contract.NavigationView;
import com.didi.nav.sdk.common.tts.TtsMessage;
import com.didi.nav.sdk.common.util.DimenUtils;
import com.didi.nav.sdk.common.util.LocationTracker;
import com.didi.nav.sdk.common.utils.NavConfig;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavTracker;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.RouteInfo;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.nav.sdk.common.util.TrafficEventHandler;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.CrossingInfo;
import com.didi.navi.outer.navigation.LaneInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.RouteItem;
import com.didi.navi.outer.navigation.RouteMeta;
import com.didi.navi.outer.navigation.RouteSegment;
import com.didi.navi.outer.navigation.listener.NavigationListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationViewImpl extends BaseNavigationView implements NavigationView {
    // 路口放大图的边距，单位 dp
    private static final int CROSSING_WIDTH = 266;
    private static final String TAG = "AppNavigation ";
    /**
     * Used as both the total time and the tick interval of the no-parking re-show timer, so the
     * timer does its only work when it finishes, after 9000 ms.
     */
    private static final int DEFAULT_TIMEOUT = 9 * 1000;
    private NavigationView.CardListener cardListener;
    private NavigationView.SettingPanel mainRoadState;
    private NavigationView.ReportPanel bottomPanel;
    private NavigationView.GuideListener guideListener;
    private NavigationView.ArrivedListener arrivedListener;
    /**
     * Cleared by onResetState; while true, it blocks the crossing enlargement in
     * onShowCrossingEnlargement.
     */
    private boolean isFullAll;
    /**
     * Set by onOperationStatus while the driver moves the map; the auto-hide timer reads it when
     * it finishes and leaves the signs up if it is still true.
     */
    private boolean isOperating;
    private NavigationPanelView navView;
    /**
     * Goes up by one each time showNoParkHintAgain re-shows the hint, and is sent with the
     * no-parking tracking events.
     */
    private int noParkCount;
    /**
     * Passed in pixels as the last margin argument of setCrossingMargin in onFullScreen.
     */
    private int currentTop;
    /**
     * Lets the enlargement be reset only on its first picture and hidden only once, through
     * setCrossingShown.
     */
    private boolean crossingShown;
    private TrafficEventHandler navigationParams;
    private NavigationView.TimeListener timeListener;
    /**
     * Holds the latest road-condition points while the panel has no road-condition view yet; it
     * becomes null once points are delivered.
     */
    private List<LatLng> pendingRoadPoints;
    /**
     * 0, 1 or 2, written by onParallelRoad for road types 1 and 2 and passed to the highway-info
     * and main-road calls of the panel.
     */
    private int roadTypeState;
    private boolean isVoiceAssist;
    private NaviMissionListener missionListener;
    /**
     * 0, 1 or 2, written by onParallelRoad for road types 3 and 4 and reported with the arrival
     * tracking.
     */
    private int roadSide;
    private NavigationView.OperationListener operationListener;
    /**
     * Like pendingRoadPoints, the latest traffic result kept while no road-condition view exists.
     */
    private NavigationTrafficResult pendingTraffic;
    /**
     * Each entry's overlay visibility follows the lane visibility flag in onLaneVisibilityChanged.
     */
    private ArrayList<NavigationView.NavView> alternativeRoutes;
    private boolean isDynamicRoute;
    private int currentBottom;
    private NavigationView.EventListener eventListener;
    private NavigationView.CrossingRecorder crossingRecorder;
    private NavSpeedInfo speedInfo;
    private View.OnClickListener clickListener2;
    // 最近一次禁停提示的标题
    private String lastStatDetail = "";
    private boolean speedVisible = false;
    /**
     * Passed to the adapter's time-left and distance-left lookups; -1 together with
     * useSdkDefaultEda lets onSetDistanceTotalLeft use the engine's distance as is.
     */
    private int routeIndex = -1;
    private int retryCount = 0;
    private String navSessionId = "";
    /**
     * Starts as LIGHT and becomes FULL_3D when a map operation ends; in the methods here it is
     * read by the MJO log lines.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;
    private boolean visible = true;
    private boolean noParkShown = false;
    private boolean enabledFlag = true;
    /**
     * Cancelled and set to null by onResetState, onArriveDestination and onOperationStatus.
     */
    private CountDownTimer noParkTimer = null;
    private ViewGroup container = null;
    // 速度日志缓冲，超过 60 个字符后统一输出
    private StringBuilder buffer = new StringBuilder();
    /**
     * Last distance text drawn by onSetDistanceToNextEvent; for any non-negative distance the
     * start value differs from the text, so the first update is always drawn.
     */
    private String lastSpeedState = "-103";
    // 距离日志缓冲，超过 60 个字符后统一输出
    private StringBuilder distanceBuffer = new StringBuilder();
    /**
     * Last remaining-minutes value drawn by onSetDistanceTotalLeft; together with lastEventState
     * it suppresses redraws that would change nothing.
     */
    private int lastDistanceState = -101;
    /**
     * Last total-distance text drawn by onSetDistanceTotalLeft.
     */
    private String lastEventState = "-102";
    /**
     * When true and routeIndex is -1, onSetDistanceTotalLeft trusts the engine's distance instead
     * of asking the adapter.
     */
    private boolean useSdkDefaultEda = true;
    protected NavigationAdapter navigationAdapter; // 导航平台业务接口
    /**
     * Supplies the normal and big turn-icon bitmaps for an action key in onTurnDirection.
     */
    private RouteInfo mapHandler;
    private LocationTracker locationTracker;
    /** The side-road (road-yaw) and junction-view (MJO) prompts of the guidance. */
    private final com.didi.nav.sdk.common.navigation.NavigationView.RoadYawHandler roadYawHandler;

    /** The guidance view of a session: shows the engine's guidance on the panel in the container. */
    public NavigationViewImpl(android.content.Context context, NavigationAdapter navigationAdapter,
                              NavigationPanelView navView, ViewGroup container) {
        // The listener already exists here, because the instance initializer runs before this
        // body; its callbacks read these fields only when they are called.
        this.context = context;
        this.navigationAdapter = navigationAdapter;
        this.navView = navView;
        this.container = container;
        this.mapHandler = new RouteInfo(context);
        // Always created here, so the helper methods that delegate to it need no null check.
        this.roadYawHandler = new com.didi.nav.sdk.common.navigation.NavigationView.RoadYawHandler(context,
                navigationAdapter, navView, container);
    }
    {
    // Assigns the inherited listener; each callback reaches the panel, the adapter and the state
    // through this instance's fields.
    navigationListener = new NavigationListener() {
        @Override
        public void onFullScreen() {
            // Outside full guidance the callback does nothing, not even restart the auto-hide
            // timer.
            if (!isInFullNav()) {
                NavLog.d(TAG, "onFullScreen is not isInFullNav return:");
                return;
            }
            NavLog.d(TAG, "onFullScreen is in Nav:" + isInFullNav());
            // A dynamic route keeps the signs up for 8000+5000 = 13000 ms instead of 8000 ms
            // before startAutoHide hides them.
            if (isDynamicRoute){
                startAutoHide(8000+5000);
            }else{
                startAutoHide(8000);
            }

            if (navigationAdapter != null) {
                // The first three margins are dp values turned into pixels (13, 13, 188);
                // currentTop is passed as already stored.
                navigationAdapter.setCrossingMargin(DimenUtils.dpToPx(context, 13), DimenUtils.dpToPx(context, 13), DimenUtils.dpToPx(context, 188), currentTop);

            }
        }

        @Override
        public void onStatusChanged(int phase) {
            // The phase argument is not used; the mode alone picks the ongoing or the end status
            // report, both with the current bottom.
            if (isInFullNav()) {
                // 导航中上报
                NavTracker.reportStatus(navSessionId, getCurrentBottom());
            } else {
                NavTracker.reportStatusEnd(navSessionId, getCurrentBottom());

            }

        }

        @Override
        public void onHighwayEntrance(String name) {
            if (navView != null) {
                // Any non-null name, even an empty one, shows the entrance icon; null hides it.
                navView.setHighwayEntrance(name != null, R.drawable.nav_high_way_entrance_icon);
            }
        }

        @Override
        public void onHighwayInfoCleared() {
            if (navView != null) {
                navView.setHighwayInfo(false, "", getRoadTypeState());
            }
        }

        @Override
        public void onMainRoadStateChanged(boolean flag) {
            // Stored so the state is kept; a hidden main road also closes voice assist.
            visible = flag;
            if (navView != null) {
                navView.setMainRoadVisible(visible, getRoadTypeState());
            }

            if (!visible) {
                dismissVoiceAssist();
            }
        }

        @Override
        public void onRoadConditionPoints(final String text, final List<LatLng> list) {
            // With no panel nothing is kept; with a panel but no road-condition view the points
            // wait in pendingRoadPoints.
            if (navView != null) {
                RoadConditionView view = navView.getRoadConditionView();
                if (view != null) {
                    view.update(text, list);
                    pendingRoadPoints = null;
                } else {
                    pendingRoadPoints = list;
                }
            }
        }

        @Override
        public void onSpeedVisible(boolean flag) {
            speedVisible = flag;
            if (navView != null) {
                navView.setSpeedVisible(flag);
            }

        }

        @Override
        public void onResetState() {
            // Cancels a running no-parking re-show timer before anything else, so that hint will
            // not be hidden later by it.
            if (!isInFullNav()) {
                NavLog.d(TAG, "onResetState is not isInFullNav return ");
                return;
            }
            if (noParkTimer != null) {
                noParkTimer.cancel();
                noParkTimer = null;
            }
            isFullAll = false;
            if (navView == null) {
                NavLog.d(TAG, "onResetState navView is null return ");
                return;
            }
            NavLog.d(TAG, "onResetState is in Nav:" + isInFullNav());
            // The detail is always hidden first and shown again only while voice assist is on, so
            // voice assist keeps its detail across a reset.
            if (navView.getRoadConditionView() != null) {
                navView.getRoadConditionView().hideDetail();
            }
            if (isVoiceAssist && navView.getRoadConditionView() != null) {
                navView.getRoadConditionView().showDetail();
            }
        }

        @Override
        public void onArrivedEvent(String eventType, NavArrivedEventBackInfo backInfo) {
            // Every arrived event is tracked, even when no arrivedListener is set.
            NavTracker.trackEvent(navSessionId, eventType);
            if (arrivedListener != null) {
                arrivedListener.onArrivedEvent(eventType, backInfo);
            }

        }

        @Override
        public void onLaneVisibilityChanged(boolean flag) {
            if (navView != null) {
                navView.setRoadConditionVisible(flag);
            }
            if (alternativeRoutes != null) {
                for (NavigationView.NavView navView1 : alternativeRoutes) {
                    navView1.setOverlayVisible(flag);
                }

            }
        }

        @Override
        public void onHideCrossingEnlargement() {
            // The recorder is stopped even when no enlargement is up; the panel is only touched
            // when one was shown.
            if (crossingRecorder != null) {
                crossingRecorder.stop();
            }
            if (crossingShown && navView != null) {
                // Here true hides the enlargement; onOperationStatus passes false instead.
                navView.setCrossingDynamic(true);//隐藏大路口
                setCrossingShown(false);
            }
            NavLog.d(TAG, "onHideCrossingEnlargement");
        }

        @Override
        public void onTurnDirection(int direction, long[] points) {
            if (navView != null && mapHandler != null) {
                // A non-empty points array overrides the direction with its first element, for
                // example direction 5 with points {60} gives key "nav_icon_end", and direction 5
                // with null points gives key "5".
                int turnPoint = direction;
                if (points != null && points.length > 0) {
                    turnPoint = (int) points[0];
                }
                String action = String.valueOf(turnPoint);
                if (turnPoint == 60 || turnPoint == 61 || turnPoint == 62) {
                    action = "nav_icon_end";
                }


                Bitmap normalBitmap = mapHandler.getNormalBitmap(action);
                Bitmap bigBitmap = mapHandler.getBigBitmap(action);

                // Both bitmaps must exist; if either lookup fails, the panel keeps its previous
                // turn icons.
                if (normalBitmap != null && bigBitmap != null && navView != null) {
                    navView.setTurnIcons(normalBitmap, bigBitmap);
                }
                NavLog.d(TAG, "onTurnDirection " + turnPoint + " normalBitmap" + normalBitmap + " bigBitmap " + bigBitmap);
            }


        }

        @Override
        public void onShowCrossingEnlargement(String name, Drawable pic, final int dis) {

            if (navView != null && navigationAdapter != null) {
                // The picture URLs are recorded before any of the checks below, so they are kept
                // even when the enlargement is suppressed.
                if (crossingRecorder != null && pic instanceof CrossingPicDrawable) {
                    CrossingPicDrawable crossingPicDrawable = (CrossingPicDrawable) pic;
                    String frontPicUrl = crossingPicDrawable.getFrontPicUrl();
                    String backPicUrl = crossingPicDrawable.getBackPicUrl();
                    crossingRecorder.setCrossingPics(frontPicUrl, backPicUrl);
                }
                if (NavConfig.isDebugEnabled()) {
                    NavTracker.trackPanelShow("2");
                    NavTracker.trackCrossing(navSessionId, dis);
                }
                // The enlargement does not cover an open setting panel or report panel.
                if (mainRoadState != null && mainRoadState.isShowing()) {
                    NavLog.d(TAG, "onShowCrossingEnlargement setting show return");
                    return;
                }

                if (bottomPanel != null && bottomPanel.isShowing()) {
                    NavLog.d(TAG, "onShowCrossingEnlargement report show return");
                    return;
                }

                // Dynamic route, voice assist and the full-all state each suppress the
                // enlargement.
                if (isDynamicRoute || isVoiceAssist || isFullAll) {
                    NavLog.d(TAG, "onShowCrossingEnlargement return, isDynamic:" + isDynamicRoute + ", isVoiceAssist:" + isVoiceAssist + ", isFullAll:" + isFullAll);
                    return;
                }

                // The mission view is asked to hide before the enlargement takes its space.
                if (missionListener != null) {
                    missionListener.needHideMission();
                }
                NavLog.d(TAG, String.format("onShowCrossingEnlargement currentBottom:%s", currentBottom));
                // Margins use CROSSING_WIDTH converted from dp and the current bottom; they are
                // applied even when the picture turns out to be null.
                navigationAdapter.setCrossingMargin(DimenUtils.dpToPx(context, 13), DimenUtils.dpToPx(context, 13), DimenUtils.dpToPx(context, CROSSING_WIDTH), currentBottom);
                navigationAdapter.setCrossingPadding(0, 0, DimenUtils.dpToPx(context, 73.97959f), 0);
                if (pic != null) {
                    navView.setCrossingPicture(pic);
                    // Only the first picture resets the crossing view; later pictures replace the
                    // image without a reset until the enlargement is hidden.
                    if (!crossingShown) {
                        navView.resetCrossing();
                        setCrossingShown(true);
                    }
                    navView.show();
                }
                NavLog.d(TAG, " onShowCrossingEnlargement ");
            }


        }

        @Override
        public void onSetDistanceToNextEvent(int dis) {
            // Example: 850 gives "850" with the first suffix; 2350 gives kmDist 2, miDist 350,
            // miDist1 3, so "2.3" with the second suffix; 2050 gives miDist1 0, so "2".
            // Truncation, not rounding: 2999 gives "2.9".
            String dist0;
            String dist1;
            if (dis < 1000) {
                dist0 = String.valueOf(dis);
                dist1 = "\u7c73\u540e";
            } else {
                int kmDist = dis / 1000;
                int miDist = dis - kmDist * 1000;
                int miDist1 = miDist / 100;
                if (miDist1 > 0) {
                    dist0 = kmDist + "." + miDist1;
                } else {
                    dist0 = String.valueOf(kmDist);
                }
                dist1 = "\u516c\u91cc\u540e";

            }
            // The panel is redrawn only when the text changes, so 2310 and 2390, both "2.3", draw
            // once; the first flag is true only under 10.
            if (navView != null && !lastSpeedState.equalsIgnoreCase(dist0)) {
                lastSpeedState = dist0;
                navView.setDistanceText(dis < 10, dist0, dist1);
                // Texts under one kilometre are collected in distanceBuffer and written to the log
                // once it passes 60 characters; a kilometre text first writes out anything
                // collected, then logs itself.
                if (dis < 1000) {
                    if (distanceBuffer.length() > 60) {
                        NavLog.d(TAG, "onSetDistanceToNextEvent distance " + distanceBuffer.toString());
                        distanceBuffer.delete(0, distanceBuffer.length());
                    } else {
                        distanceBuffer.append(dist0).append(dist1).append(",");
                    }

                } else {
                    if (distanceBuffer.length() > 0) {
                        NavLog.d(TAG, "onSetDistanceToNextEvent distance " + distanceBuffer.toString());
                        distanceBuffer.delete(0, distanceBuffer.length());
                    }
                    NavLog.d(TAG, "onSetDistanceToNextEvent distance " + dist0 + dist1);
                }
            }
        }


        @Override
        public void onHideLanePicture(final int laneCount, final int anEmptyCount, final long anId) {
            NavLog.d(TAG, "onHideLanePicture: totalLaneNum=" + laneCount + ", emptyCount=" + anEmptyCount + ", linkId = " + anId);
            if (navView != null) {
                navView.setLanePicture(false, (LaneInfo) null);
            }
            // Only an event with empty lanes is tracked.
            if (anEmptyCount > 0) {
                NavTracker.trackLaneCount(navSessionId, anId, laneCount, anEmptyCount);
            }
        }

        @Override
        public void onArriveDestination(NavArrivedEventBackInfo backInfo) {
            // Arrival is tracked before any mode check, so it is recorded even on the early return
            // below.
            NavTracker.trackArrive(backInfo, navSessionId, getRoadSide());
            NavTracker.trackArriveEnd(navSessionId);
            NavLog.d(TAG, "onArriveDestination >>>>>>:");
            // Full guidance speaks the arrival TTS; light mode instead zeroes the remaining time
            // and distance.
            if (isInFullNav()) {
                if (guideListener != null) {
                    guideListener.onTts(new TtsMessage(context.getResources().getString(R.string.nav_arrive_destination_tts)));
                }
            } else {
                // In light mode with no route info the method stops here, skipping clearRoute, the
                // card callback and the timer cancel.
                if (navigationAdapter != null && navigationAdapter.getRouteInfo() == null) {
                    return;
                }

                if (navView != null) {
                    navView.setDistanceTotalLeft(0, 0);
                }

            }
            if (navigationAdapter != null) {
                navigationAdapter.clearRoute();
            }
            if (cardListener != null) {
                // The card receives the matched point, or null when backInfo is null, plus the
                // mode it arrived in.
                cardListener.onArrived(backInfo == null ? null : backInfo.getMatchedPoint(), isInFullNav());
            }
            if (noParkTimer != null) {
                noParkTimer.cancel();
                noParkTimer = null;
            }
        }

        @Override
        public void onSetTrafficResult(final NavigationTrafficResult result) {
            // As with road points, a result that arrives before the road-condition view exists
            // waits in pendingTraffic.
            if (navView != null) {
                final RoadConditionView roadConditionView = navView.getRoadConditionView();
                if (roadConditionView != null) {
                    roadConditionView.update(result);
                    pendingTraffic = null;
                } else {
                    pendingTraffic = result;
                }
            }
        }

        @Override
        public void onOperationStatus(boolean start) {
            // Outside full guidance the state is only forwarded to operationListener and no local
            // flag changes.
            if (!isInFullNav()) {

                if (operationListener != null) {
                    operationListener.onOperation(start);
                }
                return;
            }
            if (navView == null) {
                return;
            }

            isOperating = start;
            // Any start or end of an operation closes an open enlargement.
            if (crossingShown) {
                navView.setCrossingDynamic(false);
                setCrossingShown(false);
            }
            if (start) {
                if (noParkShown) {
                    showNoParkHintAgain();
                }
            }
            // Signs show while the map is moved and hide when it stops, unless voice assist owns
            // them.
            if (!isVoiceAssist) {
                navView.setSignVisible(start, isNeedEffect());
            }
            if (noParkTimer != null) {
                noParkTimer.cancel();
                noParkTimer = null;
            }
            if (navView.getRoadConditionView() != null) {
                navView.getRoadConditionView().setFullScreen(start);
            }
            if (!start) {
                // The end of an operation switches the stored view mode to FULL_3D.
                viewMode = NavigationAdapter.ViewMode.FULL_3D;
            }
            NavLog.d(TAG, String.format("onOperationStatus currentBottom:%s", currentBottom));
        }

        @Override
        public void onSetTrafficEvent(final List<Long> events) {
            if (navigationParams != null) {
                navigationParams.onSetTrafficEvent(events, navSessionId);
            }
        }

        @Override
        public void onRouteReset() {

        }

        @Override
        public void onRouteResetFlag(boolean start) {

        }

        @Override
        public void onSetDistanceTotalLeft(final int dis) {
            // With no route info nothing happens, not even the timeListener call.
            if (navigationAdapter == null || navigationAdapter.getRouteInfo() == null) {
                return;
            }
            int routeDistance = dis;
            // The engine's value is kept only when useSdkDefaultEda is true and routeIndex is -1;
            // otherwise the adapter is asked for routeIndex.
            if (!useSdkDefaultEda || routeIndex != -1) {
                routeDistance = navigationAdapter.getDistanceLeft(routeIndex);
            }
            String dist = DimenUtils.toDistanceText(routeDistance);
            // Minutes always come from the adapter, whichever distance source was chosen.
            int min = DimenUtils.toTimeMinutes(navigationAdapter.getTimeLeft(routeIndex));
            // A redraw happens when either the minutes or the distance text differs from the last
            // one drawn.
            if (navView != null && (lastDistanceState != min || !lastEventState.equalsIgnoreCase(dist))) {
                lastDistanceState = min;
                lastEventState = dist;
                navView.setDistanceTotalLeft(min, routeDistance);
                NavLog.d(TAG, "onSetDistanceTotalLeft time $finalTime dist " + dist + "  time:" + min);
            }
            // The listener gets the chosen remaining distance on every call, even when nothing was
            // redrawn.
            if (timeListener != null) {
                timeListener.onTimeChanged(routeDistance);
            }
        }


        @Override
        public void onSetNextRoadName(final String name) {
            // An empty or null name keeps the previous road name on the panel.
            if (!TextUtils.isEmpty(name) && navView != null) {
                navView.setNextRoadName(name);
            }
            NavLog.d(TAG, "onSetNextRoadName " + name);
        }

        @Override
        public void onCrossingHide() {

        }

        @Override
        public void onShowExitIcon(String arg2) {
            if (navView != null) {
                // Same rule as the entrance icon: any non-null argument shows the exit icon.
                navView.setHighwayEntrance(arg2 != null, R.drawable.nav_high_way_exit_icon);
            }
        }

        @Override
        public void onPictureReady(String url, Drawable picture) {

        }

        @Override
        public void onCarUpdate() {

        }

        @Override
        public void onMapReady() {

        }

        @Override
        public void onStopAll() {

        }

        @Override
        public void onRouteClear() {

        }

        @Override
        public void onMapPoint(LatLng latLng) {

        }

        @Override
        public void onParallelRoad(ParallelRoadInfo info) {
            // No panel, no adapter, light mode or a null info each end the callback with no
            // change.
            if (navView == null) {
                return;
            }
            if (navigationAdapter == null) {
                return;
            }
            if (!isInFullNav()) {
                return;
            }
            if (info == null) {
                return;
            }
            boolean roadState = info.isShow();
            boolean isNeedEffect = isNeedEffect();
            // Any carpool count other than zero counts as carpool.
            boolean isCarpool = navigationAdapter.getCarpoolCount() != 0;


            NavLog.d(TAG, "onParallelRoad, " + info.toString() + ",isNeedEffect:" + isNeedEffect + ", isCarpool:" + isCarpool);

            // Types 1 and 2 set roadTypeState and use the bridge condition; types 3 and 4 set
            // roadSide and use the road condition; other types change nothing.
            switch (info.getRoadType()) {
                case 1:
                    if (roadState) {
                        roadTypeState = 1;
                    } else {
                        roadTypeState = 0;
                    }
                    boolean condition = checkOtherConditionForBridge(isCarpool);
                    NavTracker.trackParallel(context, roadState, navSessionId, isEnabledFlag(), true, isCarpool);
                    // The end event records whether the prompt showed with effect: shown, effect
                    // needed and condition true.
                    NavTracker.trackParallelEnd(context, roadState && isNeedEffect && condition, navSessionId, isEnabledFlag(), true);
                    navView.setCarpoolRoad(roadState && condition, 1, isNeedEffect);
                    break;

                case 2:
                    if (roadState) {
                        roadTypeState = 2;
                    } else {
                        roadTypeState = 0;
                    }
                    boolean bridgeCondition = checkOtherConditionForBridge(isCarpool);
                    NavTracker.trackParallel(context, roadState, navSessionId, isEnabledFlag(), false, isCarpool);
                    NavTracker.trackParallelEnd(context, roadState && isNeedEffect && bridgeCondition, navSessionId, isEnabledFlag(), false);
                    // The prompt shows only when the engine shows it and the bridge condition
                    // holds.
                    navView.setCarpoolRoad(roadState && bridgeCondition, 2, isNeedEffect);
                    break;

                case 3:
                    if (roadState) {
                        roadSide = 1;
                    } else {
                        roadSide = 0;
                    }
                    boolean condition1 = checkLaneCondition(isCarpool);
                    navView.setParallelRoad(roadState && condition1, 1, isNeedEffect);
                    // Confidence goes to the road-yaw handling only outside carpool, with sameLink
                    // true for type 3 and false for type 4.
                    if (!isCarpool) {
                        updateConfidence(info.getConfidence(), true);
                    }
                    break;

                case 4:
                    if (roadState) {
                        roadSide = 2;
                    } else {
                        roadSide = 0;
                    }
                    boolean condition2 = checkLaneCondition(isCarpool);
                    navView.setParallelRoad(roadState && condition2, 2, isNeedEffect);
                    if (!isCarpool) {
                        updateConfidence(info.getConfidence(), false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onShowRoadName(String name) {
            if (navView != null) {
                // The road name is shown together with the current roadTypeState.
                navView.setHighwayInfo(true, name, getRoadTypeState());
            }
            NavTracker.trackRoadName(navSessionId, name, context);
        }

        @Override
        public void onShowLanePicture(String text, LaneInfo lane) { //车道线的显示和隐藏
            if (navView == null) {
                return;
            }
            if (NavConfig.isDebugEnabled()) {
                NavTracker.trackPanelShow("1");
            }
            if (lane != null) {
                NavLog.d(TAG, "onShowLanePicture " + "LaneInfo:" +
                        "startIndex=" + lane.startIndex +
                        ",mapPoint=" + lane.mapPoint +
                        ",flag=" + lane.flag +
                        ",lane=" + lane.lane +
                        ",laneBitmap=" + (lane.laneBitmap != null) +
                        ",laneCount=" + lane.laneCount +
                        ",emptyCount=" + lane.emptyCount);
                // Lane info is drawn whether or not it has a bitmap; a missing bitmap is only
                // tracked.
                navView.setLanePicture(true, lane);
                if (lane.laneBitmap == null) {
                    NavTracker.trackLaneShow();
                }
            } else {
                NavLog.d(TAG, "onShowLanePicture laneInfo:null");
                // A null lane info clears the lane tracking without changing the panel.
                NavTracker.clearLane();
            }
        }


        @Override
        public void onTextReady(String text) {

        }

        @Override
        public void onShowToast(final int type, String text) {
            // Only type 1 shows a toast; other types are dropped.
            if (type == 1 && context != null) {
                ToastUtils.show(context, text);
            }
        }

        @Override
        public void onSetSpeedLimit(int show, int speedLimit, float percent) {
            if (navView == null) {
                return;
            }

            navView.setSpeedLimit(show, speedLimit, percent);
        }

        @Override
        public void onBoolReady(boolean ok) {

        }

        @Override
        public void onShowSpeedIcon(NavSpeedInfo info) {

            if (navView == null) {
                return;
            }

            if (info != null) {
                // The panel is updated only when roadYawHandler says the new info differs from the
                // last one shown.
                if (!isSameSpeedInfo(speedInfo, info)) {
                    speedInfo = info;
                    navView.setSpeedInfo(true, info);
                }

                // GPS speeds are collected and written to the log once the buffer passes 60
                // characters.
                if (buffer.length() > 60) {
                    NavLog.d(TAG, "onShowSpeedIcon speed:" + buffer.toString());
                    buffer.delete(0, buffer.length());
                } else {
                    buffer.append(info.getGpsSpeed()).append(",");
                }
            }
        }


        @Override
        public void onGuideHide() {

        }

        @Override
        public void onSignInfo(String text, RouteSegment segment, RouteMeta routeInfo) {

        }

        @Override
        public void onLaneReset() {

        }

        @Override
        public void onLaneResetFlag(boolean start) {

        }

        @Override
        public void onRouteItems(String text, ArrayList<RouteItem> items) {

        }

        @Override
        public void onIndexPoints(ArrayList<Integer> indexs, ArrayList<LatLng> points) {

        }

        @Override
        public void onVoiceReset() {

        }

        @Override
        public void onVoiceIconClick() {

        }

        @Override
        public boolean isTop() {
            // Reports whether the container is visible, not whether the panel is.
            return isCurrentTop();
        }

        @Override
        public void onFlagChanged(boolean flag) {

        }

        @Override
        public void onCrossingInfo(CrossingInfo info) {

        }

        @Override
        public void onPanelHide() {

        }

        @Override
        public void onZoomChanged() {

        }

        @Override
        public void onPanelCount(int num) {

        }

        @Override
        public void onPanelText(String panelText) {

        }

        @Override
        public void onPanelFlag(boolean panelFlag) {

        }

        @Override
        public void onZoomChanged(boolean show) {

        }

        @Override
        public void onShowMJO() {

            NavLog.d(TAG, "onShowMJO,in-" + String.valueOf(viewMode));
            // The junction view is shown and hidden through roadYawHandler.
            setMjoVisible(true);
        }

        @Override
        public void onHideMJO() {
            NavLog.d(TAG, "onHideMJO,in-" + String.valueOf(viewMode));
            setMjoVisible(false);
        }

        @Override
        public void onShowArrivalPanel() {
            if (arrivedListener != null) {
                arrivedListener.onShowArrival();
            }

        }

        @Override
        public void onHideArrivalPanel() {
            if (arrivedListener != null) {
                arrivedListener.onHideArrival();
            }

        }

        @Override
        public void onShowNoParkHint(String statDetail, String navigationHint) {
            NavLog.d(TAG, "onShowNoParkHint title:" + statDetail + " subTitle:" + navigationHint);
            // The title is stored so the hint can be shown again after a map operation.
            noParkShown = true;

            lastStatDetail = statDetail;
            if (navView != null) {
                navView.setNoParkHint(statDetail, navigationHint);
            }
            if (isInFullNav()) {
                // Tracking happens only in full guidance, with the current re-show count.
                NavTracker.trackNoPark(navSessionId, isEnabledFlag(), lastStatDetail, noParkCount);
            }
        }

        @Override
        public void onHideNoParkHint() {
            NavLog.d(TAG, "onHideNoParkHint");
            // Acts only when a hint is showing, so repeated hides change nothing.
            if (noParkShown) {
                noParkShown = false;
                if (navView != null) {
                    navView.hideNoParkHint();
                }
                if (isInFullNav()) {
                    // In full guidance the end is tracked and the title cleared, so it cannot be
                    // shown again; in light mode the title is kept.
                    NavTracker.trackNoParkEnd(navSessionId, isEnabledFlag(), noParkCount, lastStatDetail, "turn");
                    lastStatDetail = "";
                }
            }
        }

    };
    }



    /**
     * The pending sign auto-hide countdown; startAutoHide replaces it with each call.
     */
    private CountDownTimer autoHideTimer = null;

    /** The order card told of the arrival. */
    public void setCardListener(NavigationView.CardListener cardListener) {
        this.cardListener = cardListener;
    }

    @Override
    public RoadConditionView getRoadConditionView() {
        // Null when there is no panel, or when the panel has no road-condition view.
        return navView != null ? navView.getRoadConditionView() : null;
    }

    @Override
    public void setAllowVoiceAssist(boolean allow) {
        // Allowing voice assist changes nothing here; forbidding it closes any open voice assist.
        if (!allow) {
            roadYawHandler.dismissVoiceAssist();
        }
    }

    @Override
    public String getEtaText() {
        // Remaining minutes for routeIndex with a fixed suffix; empty when there is no adapter.
        return navigationAdapter == null ? ""
                : DimenUtils.toTimeMinutes(navigationAdapter.getTimeLeft(routeIndex)) + "\u5206\u949f";
    }

    @Override
    public String getEdaText() {
        return navigationAdapter == null ? "" : DimenUtils.toDistanceText(navigationAdapter.getDistanceLeft(routeIndex));
    }

    private boolean isInFullNav() {
        // Any view mode other than LIGHT counts as full guidance, and a missing adapter counts as
        // light mode.
        return navigationAdapter != null && navigationAdapter.getViewMode() != NavigationAdapter.ViewMode.LIGHT;
    }

    // the road-yaw and MJO prompts of the guidance, handled by the NavigationView piece
    private boolean isNeedEffect() {
        return roadYawHandler.isNeedEffect();
    }

    @Override
    protected void dismissVoiceAssist() {
        roadYawHandler.dismissVoiceAssist();
    }

    private boolean checkOtherConditionForBridge(boolean isCarpool) {
        return roadYawHandler.checkOtherConditionForBridge(isCarpool);
    }

    private boolean checkLaneCondition(boolean isCarpool) {
        return roadYawHandler.checkOtherConditionForRoad(isCarpool);
    }

    private void updateConfidence(int confidence, boolean sameLink) {
        roadYawHandler.handleRoadYaw(confidence, sameLink);
    }

    private boolean isSameSpeedInfo(NavSpeedInfo last, NavSpeedInfo info) {
        return roadYawHandler.isSameSpeed(last, info);
    }

    private void setMjoVisible(boolean visible) {
        roadYawHandler.updateMjoVisible(visible);
    }

    /** The signs over the full guidance hide after {@code delayMs} unless the driver is moving the map. */
    private void startAutoHide(int delayMs) {
        // The previous countdown is cancelled, so only the latest delay can hide the signs.
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
        // With the interval equal to the delay, onTick does no work and onFinish fires once.
        autoHideTimer = new CountDownTimer(delayMs, delayMs) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The operation and voice-assist flags are read when the timer finishes, so a drag
                // that starts during the countdown keeps the signs up.
                if (navView != null && !isOperating && !isVoiceAssist) {
                    navView.setSignVisible(false, roadYawHandler.isNeedEffect());
                }
            }
        }.start();
    }

    private int getCurrentBottom() {
        return currentBottom;
    }

    private int getRoadTypeState() {
        return roadTypeState;
    }

    private int getRoadSide() {
        return roadSide;
    }

    private boolean isEnabledFlag() {
        return enabledFlag;
    }

    private boolean isCurrentTop() {
        // False when there is no container or when it is invisible or gone.
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    private void setCrossingShown(boolean shown) {
        crossingShown = shown;
    }

    /** The driver touched the map: the last no-parking hint shows again for a while. */
    private void showNoParkHintAgain() {
        // Without a panel or a stored title nothing happens and the count does not change.
        if (navView == null || TextUtils.isEmpty(lastStatDetail)) {
            return;
        }
        noParkCount++;
        // The re-shown hint keeps the title but has an empty subtitle.
        navView.setNoParkHint(lastStatDetail, "");
        if (noParkTimer != null) {
            noParkTimer.cancel();
        }
        // After DEFAULT_TIMEOUT the hint is hidden, unless a later cancel stops the timer first.
        noParkTimer = new CountDownTimer(DEFAULT_TIMEOUT, DEFAULT_TIMEOUT) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (navView != null) {
                    navView.hideNoParkHint();
                }
            }
        }.start();
    }
}
