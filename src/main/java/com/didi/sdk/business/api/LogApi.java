package com.didi.sdk.business.api;

/**
 * Plain log line of the business modules (same sink as LogService).
 */
public class LogApi {

    private static final LogApi INSTANCE = new LogApi();

    public static LogApi getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        LogService.getInstance().log(msg);
    }
}
