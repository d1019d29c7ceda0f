/*
 * Checks that dragging on the map view's surface turns the controller's compass following off, and
 * that following returns five seconds later through a task on the main looper. The test creates
 * the overlay, then attaches the map view, and then dispatches touch events to the surface it
 * added as a child. Robolectric's paused looper lets the test move the clock in exact steps around
 * the five-second mark.
 */
package com.didi.hawiinav.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.didi.map.outer.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PassengerControllerTest {

    @Test
    public void draggingTheMapStopsFollowingUntilFiveSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        PassengerController controller = new PassengerController(context);
        MapView mapView = new MapView(context);
        SurfaceView surface = new SurfaceView(context);
        mapView.addView(surface);
        controller.createOverlay();
        controller.setMapView(mapView);
        assertTrue(controller.isCompassEnabled());

        // A down event and two moves leave the compass on; the third move turns it off, so a drag
        // registers only after more than two moves.
        touch(surface, MotionEvent.ACTION_DOWN);
        touch(surface, MotionEvent.ACTION_MOVE);
        touch(surface, MotionEvent.ACTION_MOVE);
        assertTrue(controller.isCompassEnabled());
        touch(surface, MotionEvent.ACTION_MOVE);
        assertFalse(controller.isCompassEnabled());

        // After 4900 ms the compass is still off, and another 200 ms (5100 ms in total since the
        // move that turned it off) brings it back. That puts the delay at five seconds.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertFalse(controller.isCompassEnabled());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(controller.isCompassEnabled());

        // A second drag ends with ACTION_UP, and the compass is still back after 5100 ms, so
        // lifting the finger does not keep following off.
        touch(surface, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 5; i++) {
            touch(surface, MotionEvent.ACTION_MOVE);
        }
        touch(surface, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertTrue(controller.isCompassEnabled());
    }

    /**
     * Builds a single event at (10, 10) that uses the current uptime as both its down time and its
     * event time, then dispatches it to the surface. The event is recycled afterwards because
     * MotionEvent.obtain hands out pooled instances.
     */
    private static void touch(SurfaceView view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
