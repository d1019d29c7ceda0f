/*
 * Wraps one public, final string id, set at construction.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.psgslidingdowngrade.player;

public class TrackSession {
    public final String id;

    public TrackSession(String id) {
        this.id = id;
    }
}
