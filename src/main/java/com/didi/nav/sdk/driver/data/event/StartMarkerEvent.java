package com.didi.nav.sdk.driver.data.event;

import com.didi.nav.sdk.common.model.MarkerInfo;

/** The start (pickup) marker of the order moved. */
public class StartMarkerEvent {
    private final MarkerInfo markerInfo;

    public StartMarkerEvent(MarkerInfo markerInfo) {
        this.markerInfo = markerInfo;
    }

    public MarkerInfo getMarkerInfo() {
        return markerInfo;
    }
}
