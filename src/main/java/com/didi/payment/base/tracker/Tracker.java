/*
 * Declares the tracking entry points for sending a parameter map, building events and opening
 * sessions.
 */
package com.didi.payment.base.tracker;

import java.util.Map;

/**
 * 埋点接口
 */

public interface Tracker {

    TrackerSession newSession(String sid, String pmn, String se);

    void track(String omegaId, Map<String, Object> params);

    OmegaEvent event(String omegaId);
}
