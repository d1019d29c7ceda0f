/* Stand-in for the share-track engine's guidance listener: the events a light navigation reports. */
package com.didi.map.sctx.listener;

import android.graphics.drawable.Drawable;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.navigation.HighlightTextInfo;
import com.didi.navi.outer.navigation.HighwayAnimType;
import com.didi.navi.outer.navigation.HighwayInfo;
import com.didi.navi.outer.navigation.HighwayInstructionInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.RoadConditionInfo;

import java.util.ArrayList;
import java.util.List;

public interface NavigationListener {
    void onUpdateRoadCondition(RoadConditionInfo placeSearchResult);
    void onShowMessage(String address);
    void onOffRoute(boolean isTip);
    void onUpdateRemainInfo(int crossNumber, int crossNumExit, long iD);
    void onUpdateCrossIds(int distance, long[] crossIds);
    void onUpdateAvoidTraffic(int crossNumber, int crossNumExit, float time);
    void onStartNavi();
    void onStopNavi();
    void onShowAddress(String address);
    void onRolloutArNavi(boolean isRolloutARNavi);
    void onGpsWeak();
    void onShowShadow(boolean success);
    void onArrivedEvent(NavArrivedEventBackInfo info);
    void onGpsRecovered();
    void onPlayVoice(int voiceType);
    void onShowHighwayInfo(String infoID, ArrayList<HighwayInfo> highWayInfo);
    void onShowServiceArea(boolean isShow);
    void onShowHighlightText(String infoID, HighlightTextInfo highLightTextInfoList);
    void onShowHighwayInstruction(String infoID, HighwayInstructionInfo highwayInstructionInfo, HighwayAnimType highWayAnimType);
    void onHideHighlightText();
    void onHideEnlargeImage();
    void onHideHighwayInfo();
    void onSetDistanceToNextEvent(int newDistance);
    void onHideHighwayInstruction();
    void onUpdateScale(int showScale);
    void onShowHighwayAnim(String infoID, Drawable drawableImg, int highWayAnimType);
    void onRouteRefreshed();
    void onHideTrafficEvent();
    void onUpdateCrossPoints(ArrayList<Integer> crossList, ArrayList<LatLng> pointList);
    void onHideCrossPoints();
    void onShowTipMessage(String tipStr);
    void onShowEnlargeMap(boolean show);
    void onShowEnlargeTip(String enlargeTip);
    void onSetTrafficEvent(List<Long> arrayList);
    void onUpdateMarginLeft(int marginLeft);
    void onStartSearchLocalRoute(boolean isStartToSearchLocalRoute);
    void onUseLocalRoute(boolean usedLocalRoute);
    void onUpdateMapCenter(LatLng point);
    void onUpdateTraffic(NavigationTrafficResult result);
    void onShowEnlargeImage(String version, Drawable img);
    void onUpdateCrossPointList(String version, List<LatLng> crossPointList);
    void onHideRoadCondition();
    void onUpdateVersion(String version);
    void onArrivedPassPoint(String version, NavArrivedEventBackInfo info);
    void onUpdateArrivedTime(int secTimeForD, String arrivedTimeDesc);
}
