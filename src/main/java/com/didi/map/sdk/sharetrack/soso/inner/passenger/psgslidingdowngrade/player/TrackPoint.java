/*
 * One immutable point of a track: a LocationInfo, a bearing flag and an int duration, all set once
 * by the constructor.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

import com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.model.LocationInfo;

public class TrackPoint {
    private final LocationInfo location;
    /**
     * LocationInfo always carries a float bearing. This flag is stored next to it, separately from
     * that value.
     */
    private final boolean hasBearing;
    private final int duration;

    public TrackPoint(LocationInfo location, boolean hasBearing, int duration) {
        this.location = location;
        this.hasBearing = hasBearing;
        this.duration = duration;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public boolean hasBearing() {
        return hasBearing;
    }

    public int getDuration() {
        return duration;
    }
}
