/* Stand-in for the DiDi map renderer animation set: applies each end state */
package com.didi.map.outer.model.animation;

import com.didi.map.outer.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    @Override
    public void applyEnd(Marker marker) {
        for (Animation animation : animations) {
            animation.applyEnd(marker);
        }
    }
}
