/* Stand-in for the navigation engine's navigator callback: the events a navigator reports while guiding. */
package com.didi.map.navi.callback;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.NavEventExtra;
import com.didi.navi.outer.navigation.NavEventInfo;
import com.didi.navi.outer.navigation.NaviRouteInfo;
import com.didi.navi.outer.navigation.NavigationResult;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficEventInfo;

import java.util.ArrayList;
import java.util.List;

public interface NavigationCallback {
    void onArriveDestination(NavArrivedEventBackInfo info);
    void onRouteEventIds(int type, long[] ids);
    void onGpsStatusChanged(boolean status);
    void onNaviResumed();
    void onNaviStarted();
    void onNewRouteShown(boolean mainRoute);
    void onRouteRedrawn(boolean mainRoute);
    void onNaviStopped();
    void onSetTrafficEvent(List<Long> list);
    void onSmoothMove(boolean isSuccess);
    void onCaptureLoopFinished(String addr);
    void onCaptureCount(int count);
    void onCaptureStart();
    void onCaptureFinished(String address);
    void onRouteInfo(String finished, NaviRouteInfo routeInfo);
    void onSetDistanceToNextEvent(int distance);
    void onDistanceUpdate(boolean needUpdate);
    void onRemainingDistance(int distance);
    void onGpsWeak();
    void onGpsRecovered();
    void onVoiceDataLoaded(boolean loadData);
    void onCaptureSuccess(String imgPath);
    void onRouteHidden();
    void onNextTurnInfo(int frontId, int nearingId, long size);
    void onRemainingInfo(int frontId, int nearingId, float distance);
    void onNavigationResult(NavigationResult result);
    void onArrivedEvent(String action, NavArrivedEventBackInfo res);
    void onRouteIndexChanged(int index);
    void onRemainingTimePoints(ArrayList<Integer> list, ArrayList<LatLng> timeList);
    void onPositionChanged(LatLng latLng);
    void onRouteCleared();
    void onRouteLine(String name, List<LatLng> points);
    void onShowTurnImage(String name, Drawable traffic, int orientation);
    void onTrafficEvents(String tag, ArrayList<TrafficEventInfo> infos);
    void onShowLaneImage(String name, Drawable current);
    void onRecalculate();
    void onOffRoute();
    void onNavEvent(String tag, NavEventInfo eventInfo, NavEventExtra eventExtra);
    void onTrafficUpdated();
    void onTrafficResult(NavigationTrafficResult trafficResult);
    void onRouteReady();
    void onNaviFinished(String finished);
    void onShowText(String text);
    void onTrafficVisibilityChanged(boolean visible);
    void onNavMessage(int code, String message);
}
