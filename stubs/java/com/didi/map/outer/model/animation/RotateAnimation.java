/* Stand-in for the DiDi map renderer rotate animation: end state only */
package com.didi.map.outer.model.animation;

import com.didi.map.outer.model.Marker;

public class RotateAnimation extends Animation {
    private final float toDegrees;

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.toDegrees = toDegrees;
    }

    @Override
    public void applyEnd(Marker marker) {
        marker.setRotation(toDegrees);
    }
}
