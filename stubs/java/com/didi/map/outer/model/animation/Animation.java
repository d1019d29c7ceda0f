/* Stand-in for the DiDi map renderer marker animation: no frames, only the end state */
package com.didi.map.outer.model.animation;

import com.didi.map.outer.model.Marker;

public abstract class Animation {
    protected long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Applies the state the animation ends in. */
    public abstract void applyEnd(Marker marker);

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
