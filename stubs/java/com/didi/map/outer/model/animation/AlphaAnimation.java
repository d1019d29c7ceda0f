/* Stand-in for the DiDi map renderer alpha animation: end state only */
package com.didi.map.outer.model.animation;

import com.didi.map.outer.model.Marker;

public class AlphaAnimation extends Animation {
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyEnd(Marker marker) {
        marker.setVisible(toAlpha > 0);
    }
}
