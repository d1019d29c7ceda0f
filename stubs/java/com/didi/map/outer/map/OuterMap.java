/* Stand-in for the DiDi map renderer's outer map API: only its listener types here. */
package com.didi.map.outer.map;

public class OuterMap {
    public interface ClickListener {
    }

    public interface OnPolylineClickListener {
        void onClick(com.didi.map.outer.model.MapPolyline polyline, com.didi.map.outer.model.LatLng latLng);
    }
}
