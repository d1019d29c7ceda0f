/*
 * Sends info and error lines to LogService's logger under the fixed tag DiLog; error also passes
 * the throwable.
 */
package com.didi.sdk.business.api;

/**
 * Log of the DiDi-side business modules.
 */
public class DiLog {

    private static final String TAG = "DiLog";

    private static final DiLog INSTANCE = new DiLog();

    public static DiLog getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        LogService.getLogger().info(TAG, msg);
    }

    public void error(String msg, Throwable t) {
        LogService.getLogger().error(TAG, msg, t);
    }
}
