/* Stand-in for the DiDi map renderer move animation: end state only */
package com.didi.map.outer.model.animation;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    public void applyEnd(Marker marker) {
        marker.setPosition(target);
    }
}
