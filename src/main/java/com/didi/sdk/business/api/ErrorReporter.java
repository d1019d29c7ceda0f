/*
 * Writes reported errors to LogService's error log, under the tag "ErrorReporter" when no tag is
 * given.
 */
package com.didi.sdk.business.api;

/**
 * 错误上报：记入错误日志
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String msg) {
        LogService.getInstance().error(TAG, msg);
    }

    public void reportError(String tag, String msg) {
        LogService.getInstance().error(tag, msg);
    }

    /**
     * The throwable's String.valueOf form is the message, so a null throwable logs "null".
     */
    public void reportError(String tag, Throwable t) {
        LogService.getInstance().error(tag, String.valueOf(t), t);
    }
}
