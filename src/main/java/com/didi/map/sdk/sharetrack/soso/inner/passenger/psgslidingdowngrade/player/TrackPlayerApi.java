/*
 * Contract for a marker track player: start a session, queue points to slide through, jump to a
 * point, and stop playback.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

import com.didi.map.outer.model.Marker;

import java.util.List;

public interface TrackPlayerApi {

    Marker getMarker();

    void start(TrackSession session, TrackPoint startPoint);

    void update(TrackPoint updatePoint, boolean moveDirect);

    void addPoints(List<TrackPoint> points);

    void stop();

}
