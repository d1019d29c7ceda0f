package com.didi.hawaii.utils;

import com.didi.hawaii.log.HWLog;

/** Marks a step of the navigation flow in the log. */
public final class TraceUtil {
    private TraceUtil() {
    }

    public static void trace(String step) {
        HWLog.i("trace", step);
    }
}
