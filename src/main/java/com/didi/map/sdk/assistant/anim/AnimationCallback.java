/*
 * Base callback with empty hooks, so subclasses override only the animation events they need.
 */
package com.didi.map.sdk.assistant.anim;

public class AnimationCallback {
    public void onStart() {
    }

    public void onEnd() {
    }

    public void onUpdate(int value) {

    }
}
