/*
 * Schedules camera keyframes on a main-looper handler and plays each one through the adapter, with
 * the callback's start and end calls around it. Both moveAlong and moveTo clear pending frames
 * first, so the last call wins. After destroy, later calls do nothing.
 */
package com.didi.hawiinav.route;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.didi.hawaii.utils.HWSystem;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;

import java.util.List;

/** Plays camera keyframes on the main thread: one after another over a duration, or one at once. */
class CameraDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapCameraAdapter adapter;
    private final CameraCallback callback;
    private boolean destroyed;

    CameraDispatcher(MapCameraAdapter adapter, CameraCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    /** Spreads the keyframes evenly over the duration; a new call replaces the frames not yet played. */
    void moveAlong(List<MapAutoCameraDescriptor> descriptors, long duration) {
        stop();
        if (destroyed || descriptors.isEmpty()) {
            return;
        }
        // This is integer division. For example, 1000 ms over 3 frames gives a step of 333: frames
        // are posted at +0, +333 and +666 ms, with endTime now+333, +666 and +999. The empty check
        // above also keeps this from dividing by zero.
        long step = duration / descriptors.size();
        long now = HWSystem.currentTime();
        for (int i = 0; i < descriptors.size(); i++) {
            final MapAutoCameraDescriptor descriptor = descriptors.get(i);
            descriptor.endTime = now + step * (i + 1);
            // Posting with this dispatcher as the token lets stop() remove just these frames.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    play(descriptor);
                }
            }, this, SystemClock.uptimeMillis() + step * i);
        }
    }

    void moveTo(MapAutoCameraDescriptor descriptor) {
        stop();
        if (!destroyed) {
            play(descriptor);
        }
    }

    void stop() {
        handler.removeCallbacksAndMessages(this);
    }

    void destroy() {
        stop();
        destroyed = true;
    }

    private void play(MapAutoCameraDescriptor descriptor) {
        callback.onCameraStart(descriptor);
        adapter.apply(descriptor);
        callback.onCameraEnd(descriptor);
    }
}
