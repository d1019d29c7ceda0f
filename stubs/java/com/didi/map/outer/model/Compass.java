/* Stand-in for the DiDi map renderer's compass widget: keeps the renderer state it was last told; draws nothing. */
package com.didi.map.outer.model;

import com.didi.map.alpha.maps.internal.MapView;

public class Compass {
    private int state;

    public Compass(MapView mapView) {
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
