/* Stand-in for the navigation analytics (Omega) reporter: events are only logged here. */
package com.didi.hawiinav.common.utils;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, Map<String, Long> params) {
        Log.d("EventReporter", event + " " + params);
    }

    public static void reportEvent(String event) {
        report(event, Collections.emptyMap());
    }

    /** A reroute answered with the fallback route (error 31005). */
    public static void reportFallbackRoute() {
        reportEvent("hawaii_reroute_fallback_route");
    }

    /** A reroute took longer than its time-out. */
    public static void reportRerouteTimeout() {
        reportEvent("hawaii_reroute_timeout");
    }

    /** A reroute that had timed out got its answer after all. */
    public static void reportRecoveredAfterTimeout() {
        reportEvent("hawaii_reroute_recovered_after_timeout");
    }
}
