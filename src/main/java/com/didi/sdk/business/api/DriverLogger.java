/*
 * Passes errors to LogService's logger through one shared instance; the two-argument error uses
 * the fixed tag "Driver".
 */
package com.didi.sdk.business.api;

/**
 * Error log of the driver business modules.
 */
public class DriverLogger {

    private static final String TAG = "Driver";

    private static final DriverLogger INSTANCE = new DriverLogger();

    public static DriverLogger getInstance() {
        return INSTANCE;
    }

    public void error(String tag, String msg, Throwable t) {
        LogService.getLogger().error(tag, msg, t);
    }

    public void error(String msg, Throwable t) {
        error(TAG, msg, t);
    }
}
