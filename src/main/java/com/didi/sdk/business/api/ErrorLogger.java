package com.didi.sdk.business.api;

/**
 * Reports the errors the business modules catch.
 */
public class ErrorLogger {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void reportError(String msg, Throwable t) {
        ErrorReporter.getInstance().reportError(msg, t);
    }
}
