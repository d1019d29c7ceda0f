/* Stand-in for the DiDi map renderer's line handle the SDK hands out: its options and id. */
package com.didi.map.outer.model;

import com.didi.map.alpha.maps.internal.PolylineControl;

public class MapPolyline {
    private final PolylineOptions options;
    private final String id;

    public MapPolyline(PolylineOptions options, PolylineControl control, String id) {
        this.options = options;
        this.id = id;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public long getRouteId() {
        return options.getRouteId();
    }

    public String getId() {
        return id;
    }
}
