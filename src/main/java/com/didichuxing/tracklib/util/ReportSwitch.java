package com.didichuxing.tracklib.util;

/** Whether driving-event logs are written. */
public final class ReportSwitch {

    private ReportSwitch() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
