package com.didi.nav.sdk.common.navigation.contract;

import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;

/** The guidance view of a navigation session. */
public interface NavigationView {

    RoadConditionView getRoadConditionView();

    void setAllowVoiceAssist(boolean allow);

    String getEtaText();

    String getEdaText();

    /** The order card of the page: told of the arrival (matched point, in full guidance or not). */
    interface CardListener {
        void onArrived(com.didi.map.outer.model.LatLng matchedPoint, boolean fullNav);
    }

    /** The quick-setting panel over the guidance. */
    interface SettingPanel {
        boolean isShowing();
    }

    /** The road-event report panel over the guidance. */
    interface ReportPanel {
        boolean isShowing();
    }

    interface GuideListener {
        void onTts(com.didi.nav.sdk.common.tts.TtsMessage message);
    }

    interface ArrivedListener {
        void onArrivedEvent(String eventType, com.didi.navi.core.model.NavArrivedEventBackInfo backInfo);

        void onShowArrival();

        void onHideArrival();
    }

    /** Metres left of the route. */
    interface TimeListener {
        void onTimeChanged(int distanceLeft);
    }

    /** The driver moves the map (outside full guidance). */
    interface OperationListener {
        void onOperation(boolean start);
    }

    /** An alternative route's overlay on the map. */
    interface NavView {
        void setOverlayVisible(boolean visible);
    }

    interface EventListener {
    }

    /** Times how long a junction enlargement shows, with its pictures. */
    interface CrossingRecorder {
        void setCrossingPics(String frontPicUrl, String backPicUrl);

        void stop();
    }
}
