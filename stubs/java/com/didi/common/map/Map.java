/* Stand-in for the common (vendor-neutral) map SDK map facade (vendor map view): keeps added markers in memory, draws nothing */
package com.didi.common.map;

import com.didi.common.map.internal.ProjectionDelegate;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private final MapVendor vendor;
    private final Projection projection;
    private final List<Marker> markers = new ArrayList<>();

    public Map(MapVendor vendor, ProjectionDelegate projectionDelegate) {
        this.vendor = vendor;
        this.projection = new Projection(projectionDelegate);
    }

    public MapVendor getMapVendor() {
        return vendor;
    }

    public Projection getProjection() {
        return projection;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void remove(Marker marker) {
        markers.remove(marker);
    }

    public interface OnLineClickListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface InfoWindowAdapter {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnMarkerLongClickListener {
    }

    public interface OnInfoWindowClickListener {
    }
}
