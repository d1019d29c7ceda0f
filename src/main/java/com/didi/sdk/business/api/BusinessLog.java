/*
 * Forwards logging to LogService: info and log go to info level, and error and logError go to
 * error level, with or without a tag. getInstance, getLogger, instance and logger all return one
 * shared instance.
 */
package com.didi.sdk.business.api;

/**
 * 业务日志（同 LogService）
 */
public class BusinessLog {

    private static final BusinessLog INSTANCE = new BusinessLog();

    public static BusinessLog getInstance() {
        return INSTANCE;
    }

    public static BusinessLog getLogger() {
        return INSTANCE;
    }

    public static BusinessLog instance() {
        return INSTANCE;
    }

    public static BusinessLog logger() {
        return INSTANCE;
    }

    public void info(String msg) {
        LogService.getInstance().info(msg);
    }

    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }

    /**
     * This is only an alias of info, so both log overloads write at info level.
     */
    public void log(String tag, String msg) {
        info(tag, msg);
    }

    public void log(String msg) {
        info(msg);
    }

    public void logError(String tag, String msg, Throwable t) {
        LogService.getInstance().error(tag, msg, t);
    }

    public void error(String tag, String msg) {
        LogService.getInstance().error(tag, msg);
    }
}
