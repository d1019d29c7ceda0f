/*
 * Implements Tracker on Omega. track copies the map into a new OmegaEvent and sends it at once,
 * while event and newSession only create fresh objects for the caller.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import java.util.Map;

/**
 * 基于Omega的埋点实现
 */
class OmegaTracker implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    @Override
    public void track(String omegaId, Map<String, Object> params) {
        // Nothing is reported when the id is empty or the map is null, but an empty map is still
        // sent.
        if (!TextUtils.isEmpty(omegaId) && params != null) {
            event(omegaId).putAll(params).send();
        }
    }

    @Override
    public TrackerSession newSession(String sid, String pmn, String se) {
        return new TrackerSession(sid, pmn, se);
    }

    @Override
    public OmegaEvent event(String omegaId) {
        return new OmegaEvent(omegaId);
    }
}
