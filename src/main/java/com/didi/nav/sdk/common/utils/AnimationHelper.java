package com.didi.nav.sdk.common.utils;

/** Animations of the navigation views. */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
