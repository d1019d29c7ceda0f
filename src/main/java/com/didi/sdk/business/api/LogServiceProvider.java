/*
 * Forwards some logging calls to the shared LogService instance and keeps no state of its own;
 * messages given without a tag go under LogService's default tag.
 */
package com.didi.sdk.business.api;

/**
 * 日志（同 LogService）
 */
public class LogServiceProvider {

    private static final LogServiceProvider INSTANCE = new LogServiceProvider();

    public static LogServiceProvider getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        LogService.getInstance().log(msg);
    }

    public void debug(String msg) {
        LogService.getInstance().debug(msg);
    }

    public void info(String msg) {
        LogService.getInstance().info(msg);
    }

    public void error(String msg) {
        LogService.getInstance().error(msg);
    }

    /**
     * The caller's tag and throwable are passed through unchanged.
     */
    public void error(String tag, String msg, Throwable t) {
        LogService.getInstance().error(tag, msg, t);
    }
}
