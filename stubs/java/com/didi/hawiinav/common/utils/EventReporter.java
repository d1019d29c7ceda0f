/* Stand-in for the navigation analytics (Omega) reporter: events are only logged here. */
package com.didi.hawiinav.common.utils;

import android.util.Log;

import java.util.Map;

public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, Map<String, Long> params) {
        Log.d("EventReporter", event + " " + params);
    }
}
