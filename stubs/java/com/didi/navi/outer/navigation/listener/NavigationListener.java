/* Stand-in for the navigation engine's guidance callbacks: the engine never guides here, so nothing calls them. */
package com.didi.navi.outer.navigation.listener;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.CrossingInfo;
import com.didi.navi.outer.navigation.LaneInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.RouteItem;
import com.didi.navi.outer.navigation.RouteMeta;
import com.didi.navi.outer.navigation.RouteSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the guidance callbacks a listener implements. All of them return nothing except isTop,
 * which answers with a boolean, and onZoomChanged is declared twice: once with no argument and
 * once with a show flag.
 */
public interface NavigationListener {

    void onFullScreen();

    void onStatusChanged(int phase);

    void onHighwayEntrance(String name);

    void onHighwayInfoCleared();

    void onMainRoadStateChanged(boolean flag);

    void onRoadConditionPoints(String text, List<LatLng> list);

    void onSpeedVisible(boolean flag);

    void onResetState();

    void onArrivedEvent(String eventType, NavArrivedEventBackInfo backInfo);

    void onLaneVisibilityChanged(boolean flag);

    void onHideCrossingEnlargement();

    void onTurnDirection(int direction, long[] points);

    void onShowCrossingEnlargement(String name, Drawable pic, int dis);

    void onSetDistanceToNextEvent(int dis);

    void onHideLanePicture(int laneCount, int anEmptyCount, long anId);

    void onArriveDestination(NavArrivedEventBackInfo backInfo);

    void onSetTrafficResult(NavigationTrafficResult result);

    void onOperationStatus(boolean start);

    void onSetTrafficEvent(List<Long> events);

    void onRouteReset();

    void onRouteResetFlag(boolean start);

    void onSetDistanceTotalLeft(int dis);

    void onSetNextRoadName(String name);

    void onCrossingHide();

    void onShowExitIcon(String arg2);

    void onPictureReady(String url, Drawable picture);

    void onCarUpdate();

    void onMapReady();

    void onStopAll();

    void onRouteClear();

    void onMapPoint(LatLng latLng);

    void onParallelRoad(ParallelRoadInfo info);

    void onShowRoadName(String name);

    void onShowLanePicture(String text, LaneInfo lane);

    void onTextReady(String text);

    void onShowToast(int type, String text);

    void onSetSpeedLimit(int show, int speedLimit, float percent);

    void onBoolReady(boolean ok);

    void onShowSpeedIcon(NavSpeedInfo info);

    void onGuideHide();

    void onSignInfo(String text, RouteSegment segment, RouteMeta routeInfo);

    void onLaneReset();

    void onLaneResetFlag(boolean start);

    void onRouteItems(String text, ArrayList<RouteItem> items);

    void onIndexPoints(ArrayList<Integer> indexs, ArrayList<LatLng> points);

    void onVoiceReset();

    void onVoiceIconClick();

    boolean isTop();

    void onFlagChanged(boolean flag);

    void onCrossingInfo(CrossingInfo info);

    void onPanelHide();

    void onZoomChanged();

    void onPanelCount(int num);

    void onPanelText(String panelText);

    void onPanelFlag(boolean panelFlag);

    void onZoomChanged(boolean show);

    void onShowMJO();

    void onHideMJO();

    void onShowArrivalPanel();

    void onHideArrivalPanel();

    void onShowNoParkHint(String statDetail, String navigationHint);

    void onHideNoParkHint();
}
