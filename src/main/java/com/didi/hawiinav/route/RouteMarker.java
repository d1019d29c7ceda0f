/*
 * Drives the map's position marker. The requested visibility is remembered even while no map is
 * attached and is applied on the next setPosition.
 */
package com.didi.hawiinav.route;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;

public final class RouteMarker {

    private MapController map;

    private boolean visible = false;

    public void attach(LatLng at, MapController map) {
        // A null map is ignored and any earlier map stays attached.
        if (map == null) {
            return;
        }
        this.map = map;
        setPosition(at);
    }

    /**
     * Hides the marker and resets the flag but keeps the map reference, so a later setPosition
     * still moves it while it stays hidden.
     */
    public void detach() {
        if (map != null) {
            map.getPositionMarker().setVisible(false);
            visible = false;
        }
    }

    public void setPosition(LatLng at) {
        if (map != null) {
            map.getPositionMarker().setPosition(at);
            if (visible) {
                map.getPositionMarker().setVisible(true);
            }
        }
    }

    public void setVisible(boolean b) {
        // Repeating the current value does nothing and touches no marker.
        if (this.visible == b) {
            return;
        }
        this.visible = b;
        if (map != null) {
            map.getPositionMarker().setVisible(b);
        }
    }

}
