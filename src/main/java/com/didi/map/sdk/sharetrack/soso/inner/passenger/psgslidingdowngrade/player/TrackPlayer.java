/*
 * Animates a map marker along a stream of track points on a dedicated handler thread. Callers
 * queue points with addPoints, jump the marker with update and end playback with stop; each of
 * these only posts a message, so nothing happens before start creates the thread or after stop
 * clears the handler. Queued points play one at a time. Every slide animation posts the next-point
 * message when it ends, which forms a chain that runs while points remain and clears the sliding
 * flag once the queue is empty.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.animation.TranslateAnimation;
import com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.model.LocationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TrackPlayer implements TrackPlayerApi {

    private com.didi.map.outer.map.MapController map;

    private TrackSession session;

    private Marker marker;

    private HandlerThread handlerThread;

    private Handler handler;

    /**
     * The constructor replaces this list with a synchronized LinkedList, which MSG_NEXT drains
     * from the head.
     */
    private List<TrackPoint> pendingPoints = new ArrayList<TrackPoint>();

    private TrackPoint currentPoint;

    /**
     * Set from the moment a point starts animating until MSG_NEXT finds the queue empty or stop
     * runs; MSG_ADD_POINTS reads it to decide whether a new chain must be started.
     */
    private boolean sliding;

    /**
     * animLock serialises the marker updates made in animation end callbacks; handlerLock makes
     * those callbacks' check and post of handler atomic against stop nulling it.
     */
    private final Object animLock = new Object();
    private final Object handlerLock = new Object();

    public TrackPlayer(com.didi.map.outer.map.MapController map, Marker marker) {
        this.pendingPoints = new LinkedList<TrackPoint>();
        this.pendingPoints = Collections.synchronizedList(pendingPoints);
        this.map = map;
        this.marker = marker;
    }

    @Override
    public void start(TrackSession session, TrackPoint startPoint) {
        this.session = session;
        this.currentPoint = startPoint;
        // Calling start again quits the previous session's thread, and messages still queued there
        // are discarded with it.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        // The thread name carries the session id, so session must be non-null.
        handlerThread = new HandlerThread("Thread_" + session.id);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new TrackHandler(looper);
    }

    @Override
    public Marker getMarker() {
        return marker;
    }

    @Override
    public void addPoints(List<TrackPoint> points) {
        // The field is read once, so a concurrent stop that nulls it cannot fail this method
        // between the check and the send; before start or after stop the points are dropped.
        Handler handler = this.handler;
        if (handler != null) {
            handler.obtainMessage(1, points).sendToTarget();
        }
    }

    @Override
    public void update(TrackPoint point, boolean immediate) {
        Handler handler = this.handler;
        if (handler != null) {
            // arg1 carries the immediate flag as 1 or 0, and MSG_UPDATE reads it to choose a
            // fade-in.
            Message msg = handler.obtainMessage(3, immediate ? 1 : 0, 0, point);
            msg.sendToTarget();
        }
    }

    @Override
    public void stop() {
        Handler handler = this.handler;
        if (handler != null) {
            // Teardown happens on the handler thread, after any messages already queued ahead of
            // it have run.
            handler.obtainMessage(6).sendToTarget();
        }
    }

    /**
     * Runs on the session thread, so pendingPoints, sliding and currentPoint change here in
     * message order; the what codes match the literals used by addPoints, update and stop.
     */
    private class TrackHandler extends Handler {
        private static final int MSG_ADD_POINTS = 1;
        private static final int MSG_NEXT = 2;
        private static final int MSG_UPDATE = 3;
        private static final int MSG_STOP = 6;

        public TrackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final Object data = msg.obj;
            switch (msg.what) {
                case MSG_ADD_POINTS: {
                    final List<TrackPoint> points = (List<TrackPoint>) data;
                    if (points == null || points.isEmpty()) {
                        return;
                    }
                    // A new chain starts only when nothing is queued and no slide is running;
                    // otherwise the running chain reaches the new points through the MSG_NEXT that
                    // its current animation posts when it ends.
                    boolean wasEmpty = pendingPoints.isEmpty() && !sliding;
                    pendingPoints.addAll(points);
                    if (wasEmpty && handler != null) {
                        handler.obtainMessage(MSG_NEXT).sendToTarget();
                    }
                    break;
                }
                case MSG_NEXT: {
                    if (pendingPoints.isEmpty()) {
                        sliding = false;
                        return;
                    }
                    // The point is removed before it is checked, so a point at the marker's
                    // current position is consumed without animation.
                    final TrackPoint nextPoint = pendingPoints.remove(0);
                    LocationInfo location = nextPoint.getLocation();
                    final LatLng nextLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LatLng lastLatLng = marker.getPosition();
                    // A missing marker position or a zero move skips the point and tries the next
                    // one at once, so a run of duplicate points collapses.
                    if (lastLatLng == null || lastLatLng.equals(nextLatLng)) {
                        if (handler != null) {
                            handler.obtainMessage(MSG_NEXT).sendToTarget();
                        }
                        return;
                    }
                    currentPoint = nextPoint;
                    // Sliding flag will be set to false when all pending points are slided.
                    sliding = true;
                    marker.setVisible(true);
                    final float markerAngle = marker.getRotation();
                    // The target heading comes from AngleUtil, using the marker's current rotation
                    // and the bearing from the last position to the next; distance is the angular
                    // gap the marker must turn.
                    final float angle = AngleUtil.nearestAngle(markerAngle,
                            AngleUtil.bearingBetween(lastLatLng, nextLatLng));
                    final float distance = AngleUtil.angleDiff(markerAngle, angle);
                    // Without a bearing both ends are 0, so the marker is not turned and
                    // moveWithDuration goes straight to a plain move.
                    final float rotation = nextPoint.hasBearing() ? markerAngle : 0;
                    final float tilt = nextPoint.hasBearing() ? angle : 0;
                    final int duration = nextPoint.getDuration();
                    // The cast truncates toward zero, so a gap of 9.8 counts as 9 and takes the
                    // combined rotate-and-move animation; gaps of 10 or more rotate first and then
                    // move.
                    if (Math.abs((int) distance) < 10) {
                        animateTo(nextLatLng, rotation, tilt, duration);
                    } else {
                        moveWithDuration(nextLatLng, rotation, tilt, duration);
                    }
                    return;
                }
                case MSG_UPDATE: {
                    final TrackPoint point = (TrackPoint) data;
                    boolean animate = msg.arg1 == 1 ? true : false;
                    // Queued points are dropped so the chain does not slide the marker away from
                    // this forced position.
                    pendingPoints.clear();
                    currentPoint = point;
                    LocationInfo location = point.getLocation();
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    marker.setPosition(latLng);
                    // Here the rotation comes from the location's own bearing, not from the
                    // direction between points.
                    if (point.hasBearing()) {
                        float bearing = location.getBearing();
                        marker.setRotation(bearing);
                    }
                    // When the flag is set, the marker fades in from fully transparent over 500.
                    if (animate) {
                        com.didi.map.outer.model.animation.Animation alphaAnim = new com.didi.map.outer.model.animation.AlphaAnimation(0, 1.0f);
                        alphaAnim.setDuration(animate ? 500 : 0);
                        marker.setAnimation(alphaAnim);
                        marker.startAnimation();
                    }

                    break;
                }
                case MSG_STOP: {
                    pendingPoints.clear();
                    sliding = false;
                    // Purges messages posted after stop, such as a MSG_NEXT from a finishing
                    // animation, before the thread quits.
                    removeMessages(MSG_ADD_POINTS);
                    removeMessages(MSG_NEXT);
                    removeMessages(MSG_UPDATE);
                    removeMessages(MSG_STOP);
                    handlerThread.quit();
                    handlerThread = null;
                    // Nulled under handlerLock, so an animation callback about to post sees null
                    // and the chain ends.
                    synchronized (handlerLock) {
                        handler = null;
                    }
                    // With the listener detached, a running animation can no longer request the
                    // next point.
                    marker.setAnimationListener((com.didi.map.outer.model.animation.Animation.AnimationListener) null);
                    break;
                }
            }
        }
    }

    /**
     * Rotates and moves the marker to the given position in one animation, then posts the next point.
     *
     * @param latLng marker end coordinate
     * @param rotateEnd marker rotation the animation starts from
     * @param tiltEnd marker rotation the animation ends at
     * @param duration animation duration
     */
    private void animateTo(LatLng latLng, float rotateEnd, float tiltEnd, int duration) {
        if (latLng == null || marker == null) {
            return;
        }

        // Rotation, translation and a constant alpha run together in one set with the same
        // duration, so the marker turns while it moves.
        com.didi.map.outer.model.animation.Animation rotate = new com.didi.map.outer.model.animation.RotateAnimation(rotateEnd, tiltEnd, 0, 0, -1);
        rotate.setDuration(duration);
        com.didi.map.outer.model.animation.Animation translate = new TranslateAnimation(latLng);
        translate.setDuration(duration);
        com.didi.map.outer.model.animation.Animation scale = new com.didi.map.outer.model.animation.AlphaAnimation(1.0f, 1.0f);
        scale.setDuration(duration);
        com.didi.map.outer.model.animation.AnimationSet set = new com.didi.map.outer.model.animation.AnimationSet(true);
        set.addAnimation(rotate);
        set.addAnimation(translate);
        set.addAnimation(scale);
        set.setDuration(duration);

        marker.setAnimation(set);
        marker.setAnimationListener(new com.didi.map.outer.model.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                synchronized (animLock) {
                    // The end state is applied explicitly so the marker rests at the final
                    // position and heading before the next point is requested.
                    if (marker != null) {
                        marker.setRotation(tiltEnd);
                        marker.setPosition(latLng);
                    }
                }
                synchronized (handlerLock) {
                    if (handler != null) {
                        handler.obtainMessage(TrackHandler.MSG_NEXT).sendToTarget();
                    }
                }
            }

            @Override
            public void onAnimationStart() {
            }
        });
        marker.startAnimation();
    }

    /**
     * Rotates the marker first, then moves it to the given position in the remaining time.
     * Without any rotation the marker is moved directly.
     *
     * @param latLng marker end coordinate
     * @param rotateEnd marker rotation the animation starts from
     * @param tiltEnd marker rotation the animation ends at
     * @param duration total animation duration
     */
    private void moveWithDuration(final LatLng latLng, final float rotateEnd, final float tiltEnd,
                                  final int duration) {
        if (latLng == null || marker == null) {
            return;
        }
        // With no rotation requested, the marker is set to heading 0 and moved for the full
        // duration.
        if (rotateEnd == 0 && tiltEnd == 0) {
            marker.setRotation(tiltEnd);
            moveTo(latLng, duration);
            return;
        }
        // Turning takes 4 per unit of angle difference, so a difference of 45 gives 180; the move
        // gets the rest, and a duration of 1000 leaves 820 for the translate.
        final int rotateDuration = Math.abs((int) AngleUtil.angleDiff(rotateEnd, tiltEnd)) * 4;

        com.didi.map.outer.model.animation.Animation rotate = new com.didi.map.outer.model.animation.RotateAnimation(rotateEnd, tiltEnd, 0, 0, -1);
        rotate.setDuration(rotateDuration);
        com.didi.map.outer.model.animation.Animation scale = new com.didi.map.outer.model.animation.AlphaAnimation(1.0f, 1.0f);
        scale.setDuration(rotateDuration);
        com.didi.map.outer.model.animation.AnimationSet set = new com.didi.map.outer.model.animation.AnimationSet(true);
        set.addAnimation(rotate);
        set.addAnimation(scale);
        set.setDuration(rotateDuration);

        marker.setAnimation(set);
        marker.setAnimationListener(new com.didi.map.outer.model.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                synchronized (animLock) {
                    if (marker != null) {
                        marker.setRotation(tiltEnd);
                        // No MSG_NEXT is posted here; moveTo posts it when the translate ends, so
                        // the chain advances only after both phases.
                        moveTo(latLng, duration - rotateDuration);
                    }
                }
            }

            @Override
            public void onAnimationStart() {
            }
        });
        marker.startAnimation();
    }

    /**
     * Moves the marker from its current position to the target position, then posts the next point.
     *
     * @param latLng target marker coordinate
     * @param duration translate duration
     */
    private void moveTo(final LatLng latLng, int duration) {
        if (marker == null) {
            return;
        }

        // Translation and a constant alpha share one duration.
        com.didi.map.outer.model.animation.Animation translate = new TranslateAnimation(latLng);
        translate.setDuration(duration);
        com.didi.map.outer.model.animation.Animation scale = new com.didi.map.outer.model.animation.AlphaAnimation(1.0f, 1.0f);
        scale.setDuration(duration);
        com.didi.map.outer.model.animation.AnimationSet set = new com.didi.map.outer.model.animation.AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(scale);
        set.setDuration(duration);

        marker.setAnimation(set);
        marker.setAnimationListener(new com.didi.map.outer.model.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                synchronized (animLock) {
                    if (marker != null) {
                        marker.setPosition(latLng);
                    }
                }
                // Posting the next point keeps playback going; after stop the handler is null and
                // the chain ends here.
                synchronized (handlerLock) {
                    if (handler != null) {
                        handler.obtainMessage(TrackHandler.MSG_NEXT).sendToTarget();
                    }
                }
            }

            @Override
            public void onAnimationStart() {
            }
        });
        marker.startAnimation();
    }

}
