package com.didi.nav.sdk.driver.data.event;

import com.didi.map.outer.model.Marker;

import java.util.Collections;
import java.util.List;

/** The order page's route markers (stops, or the start) were drawn. */
public class MarkerEvent {
    private final List<Marker> markers;

    public MarkerEvent(List<Marker> markers) {
        this.markers = markers;
    }

    public MarkerEvent(Marker marker) {
        this(marker == null ? Collections.<Marker>emptyList() : Collections.singletonList(marker));
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
