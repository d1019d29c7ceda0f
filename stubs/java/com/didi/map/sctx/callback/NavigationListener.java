/* Stand-in for the share-track engine's navigation listener (new API): the guidance events of a light navigation. */
package com.didi.map.sctx.callback;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.NavHighwayInfo;
import com.didi.navi.outer.navigation.NavLaneInfo;
import com.didi.navi.outer.navigation.NavServiceArea;
import com.didi.navi.outer.navigation.NavSignDetail;
import com.didi.navi.outer.navigation.NavSignInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;

import java.util.ArrayList;
import java.util.List;

public interface NavigationListener {
    void onArriveDestination(NavArrivedEventBackInfo info);
    void onTrafficEventIds(int type, long[] ids);
    void onSetDistanceToNextEvent(int distance);
    void onDistanceChanged(int distance);
    void onRoadNameChanged(String name);
    void onGpsStatusChanged(boolean enabled);
    void onOffRouteChanged(boolean offRoute);
    void onStartNavi();
    void onStopNavi();
    void onRecalculateRoute();
    void onUpdateRouteProgress(int first, int second, long value);
    void onMapModeChanged(boolean enabled);
    void onHideLaneInfo();
    void onSpeedChanged(int speed);
    void onShowLaneInfo(String text, ArrayList<NavLaneInfo> lanes);
    void onShowEnlargedMap(String text, Drawable drawable);
    void onShowTurnIcon(String text, Drawable drawable, int value);
    void onShowHighwayInfo(String text, NavHighwayInfo highwayInfo);
    void onHideHighwayInfo();
    void onHideEnlargedMap();
    void onShowSign(String text, NavSignInfo signInfo, NavSignDetail signDetail);
    void onHideSign();
    void onTimeChanged(int time);
    void onShowTrafficPoints(ArrayList<Integer> indexes, ArrayList<LatLng> points);
    void onHideTrafficPoints();
    void onGpsLost();
    void onShowServiceArea(NavServiceArea serviceArea);
    void onHideServiceArea();
    void onCarPositionChanged(LatLng position);
    void onHideCamera();
    void onNextRoadName(String name);
    void onTtsText(String text);
    void onArrivePassPoint(String text, NavArrivedEventBackInfo info);
    void onNightModeChanged(boolean enabled);
    void onRouteRefreshed();
    void onTunnelChanged(boolean enabled);
    void onElevatedChanged(boolean enabled);
    void onRouteIdChanged(String routeId);
    void onShowToast(String text);
    void onSegmentProgress(int first, int second, float value);
    void onTrafficResult(NavigationTrafficResult result);
    void onShowRoutePoints(String text, List<LatLng> points);
    void onParallelRoadChanged(boolean enabled);
    void onNaviError(int code, String message);
    void onSetTrafficEvent(List<Long> list);
}
