/*
 * Forwards to LogService: d logs at debug level with a tag, and info logs at info level without
 * one. getInstance and get share one instance.
 */
package com.didi.sdk.business.api;

/**
 * 业务日志（同 LogService）
 */
public class BusinessLogger {

    private static final BusinessLogger INSTANCE = new BusinessLogger();

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public static BusinessLogger get() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }

    public void info(String msg) {
        LogService.getInstance().info(msg);
    }
}
