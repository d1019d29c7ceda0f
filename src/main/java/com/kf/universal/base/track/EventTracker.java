/*
 * Passes each event name and parameter map straight to OmegaTracker.track, adding nothing itself.
 */
package com.kf.universal.base.track;

import com.kf.universal.base.omega.OmegaTracker;

import java.util.Map;

/**
 * 收银台视图的埋点，带上当前支付参数后交给 Omega。
 */
public class EventTracker {

    public static void trackEvent(String event, Map<String, Object> params) {
        OmegaTracker.track(event, params);
    }
}
