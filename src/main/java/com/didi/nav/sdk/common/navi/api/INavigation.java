/*
 * Declares what a business page can ask of a navigation session: map-operation and destination
 * updates, callback registration, order points, mission dialogs, pass-point control and light
 * mode. Of the nested callback types, only NavTtsCallback declares a method; the others declare
 * none.
 */
package com.didi.nav.sdk.common.navi.api;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.model.NavVoiceMessage;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.util.List;

/** What a navigation session offers its business pages. */
public interface INavigation {

    /** Hears the guidance text to speak (while the navigation voice is on). */
    interface NavTtsCallback {
        /**
         * Receives one NavVoiceMessage per spoken guidance text; its priority and traceInfo travel
         * with the text.
         */
        void onVoice(NavVoiceMessage message);
    }

    interface CloseClickCallBack {
    }

    interface NavCloseCallback {
    }

    interface EtaEdaInfoCallback {
    }

    interface NavPassPointListener {
    }

    interface DayNightChangeListener {
    }

    interface NavStateCallback {
    }

    void onMapOperation(boolean operating);

    void setGuidelineDest(LatLng latLng);

    /**
     * Answers a query and sets nothing, unlike most members here.
     */
    boolean isMandatoryLocalNav();

    void setNavTtsCallback(NavTtsCallback callback);

    void setNavCloseCallback(NavCloseCallback callback);

    void setEtaEdaInfoCallback(EtaEdaInfoCallback callback);

    void setCloseClickCallBack(CloseClickCallBack callBack);

    void forcePassNext();

    void sendActionToNG(int action);

    void setParallelOffRouteEnable(boolean enable);

    void setNextPointIndex(int index);

    /**
     * Despite the is- prefix, this takes a flag and returns nothing, so it acts as a setter.
     */
    void isUseSdkDefaultEda(boolean use);

    void updatePassengerTraceId(String traceId);

    void addDayNightChangeListener(DayNightChangeListener listener);

    /**
     * Takes the route's order points in the request model of the navigation library.
     */
    void setOrderPoints(List<DriverRouteParamReq.OrderPoint> points);

    void setNavMissionListener(NaviMissionListener listener);

    /**
     * The mission is picked by its long id; naviMissionDialogDisMiss takes no id.
     */
    void naviMissionDialogShow(long missionId);

    void naviMissionDialogDisMiss();

    void setNavPassPointListener(NavPassPointListener listener);

    void setSpecialLightMode(boolean special);
}
