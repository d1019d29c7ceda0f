/*
 * Declares what driver pages ask of a navigation session. It covers choosing route lines,
 * registering map, report, setting and click callbacks, voice, order id, type and stage, placing
 * the navigation view, and road or bridge switches. The three nested callback interfaces declare
 * no methods.
 */
package com.didi.nav.sdk.common.navigation.contract;

import android.view.View;
import android.view.ViewGroup;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.MultiRouteEtaEdaInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;

/** What the driver pages ask of a navigation session (route lines, callbacks, voice, road switches). */
public interface INavigation {

    /**
     * Lines are picked by a long id, not by index.
     */
    void selectMapLine(long lineId);

    void setDynamicRouteListener(DynamicRouteListener listener);

    void setDestinationPosition(LatLng position);

    /**
     * Looks up the time and distance left for the route with the given string id.
     */
    MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String id);

    void setMapOperationCallback(MapOperationCallback callback);

    /**
     * Report and quick-setting clicks take plain Android click listeners, not the nested callback
     * types.
     */
    void setNavReportClickCallback(View.OnClickListener callback);

    void setMapSettingWindowCallBack(MapSettingWindowCallback callback);

    void setMapReportWindowCallBack(MapReportWindowCallback callback);

    void setNavQuickSettingClickCallback(View.OnClickListener clickListener);

    void setNavVoiceOpen(boolean navVoiceOpen);

    void setOrderId(String orderId);

    void setNaviType(int naviType);

    void setOrderStage(int orderStage);

    /**
     * Returns the INavView of this same contract package, the type setCurrentNavView also takes.
     */
    INavView getView();

    void setDynamicDependenciesView(ViewGroup container);

    /**
     * Pairs the container with the view to show in it, unlike setDynamicDependenciesView, which
     * takes only a container.
     */
    void setCurrentNavView(ViewGroup container, INavView navView);

    void playManualVoice();

    void clickIllegalParkingView();

    void setProject(DidiMap map);

    void hideBigPicture();

    void chooseDynamicRoute();

    void cancelDynamicRoute();

    void switchToYawRoadType(boolean noParkingView);

    void jumpToPay(String bill);

    /**
     * Both switches take an int type and answer with a boolean.
     */
    boolean switchBridge(int type);

    boolean switchMainRoad(int type);

    /** The report window over the map. */
    interface MapReportWindowCallback {
    }

    /** The settings window over the map. */
    interface MapSettingWindowCallback {
    }

    /** Told when the driver operates the map. */
    interface MapOperationCallback {
    }
}
